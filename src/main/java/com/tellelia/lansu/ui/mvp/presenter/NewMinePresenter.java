/*
 * Declares no requests; binds NewMineView to BasePresenter's behavior.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.ui.mvp.view.NewMineView;
import com.torverio.common.mvp.BasePresenter;

public class NewMinePresenter extends BasePresenter<NewMineView> {
}
