/*
 * Empty extension of BaseView that gives SplashPresenter its own view type.
 */
package com.torverio.ui.mvp.view;

import com.torverio.common.mvp.BaseView;

public interface SplashView extends BaseView {

}
