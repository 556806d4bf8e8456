/*
 * Presenter bound to WebviewView that adds nothing beyond its base presenter.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.ui.mvp.view.WebviewView;
import com.torverio.common.mvp.BasePresenter;

public class WebviewPresenter extends BasePresenter<WebviewView> {

    public WebviewPresenter() {
    }

}
