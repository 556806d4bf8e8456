/*
 * Presenter for the splash view that adds nothing beyond BasePresenter.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.ui.mvp.view.SplashView;
import com.torverio.common.mvp.BasePresenter;

public class SplashPresenter extends BasePresenter<SplashView> {
}
