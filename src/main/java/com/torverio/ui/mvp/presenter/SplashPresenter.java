/*
 * Presenter bound to SplashView that adds nothing to BasePresenter.
 */
package com.torverio.ui.mvp.presenter;

import com.torverio.common.mvp.BasePresenter;
import com.torverio.ui.mvp.view.SplashView;

public class SplashPresenter extends BasePresenter<SplashView> {
}
