/*
 * Presenter for the settings view that adds nothing beyond BasePresenter.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.ui.mvp.view.SettingView;
import com.torverio.common.mvp.BasePresenter;

public class SettingPresenter extends BasePresenter<SettingView> {
}
