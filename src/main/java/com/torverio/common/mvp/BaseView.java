package com.torverio.common.mvp;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.torverio.utils.permission.OnGrantCallBack;
import com.torverio.utils.permission.OnPermissionCallBack;

/**
 * What every screen (activity or fragment) offers its presenters and helper views: its context,
 * toasts, the loading state, permission requests, the login screen and the error page.
 */
public interface BaseView {

    Context getContext();

    void toast(String msg);

    void finishActivity();

    /**
     * Shows the loading dialog while a request that asked for it runs; hideLoading closes it.
     */
    void showLoading();

    void hideLoading();

    void goToLoginActivity();

    /**
     * Asks for the permissions; onGranted runs only when all of them are granted.
     */
    void checkPer(AppCompatActivity activity, OnGrantCallBack callBack, String... permissions);

    /**
     * Same request, but a refusal is reported to onDenyed.
     */
    void checkPer(AppCompatActivity activity, OnPermissionCallBack callBack, String... permissions);

    /**
     * Shows the error page for a failed or empty answer; a click on it calls listener.
     */
    void onErrorFail(int stuta, View.OnClickListener listener);

    void onErrorFail(int stuta, String son, View.OnClickListener listener);

    /**
     * Shows the error page for a request that did not reach the server.
     */
    void onError(int stuta, String son, View.OnClickListener listener);

    /**
     * Shows or hides the pull-refresh spinner; a screen without one ignores it.
     */
    default void refreshing(boolean refreshing) {
    }
}
