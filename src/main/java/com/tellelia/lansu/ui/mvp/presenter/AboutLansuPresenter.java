/*
 * Presenter typed to AboutLansuView that adds nothing beyond what BasePresenter provides.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.ui.mvp.view.AboutLansuView;
import com.torverio.common.mvp.BasePresenter;

public class AboutLansuPresenter extends BasePresenter<AboutLansuView> {
}
