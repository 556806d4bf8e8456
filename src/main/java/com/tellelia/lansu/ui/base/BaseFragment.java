/*
 * Adapts the library BaseFragment for plain fragments by supplying this app's layout ids,
 * ButterKnife binding, error views, permission requests and page analytics. The parent calls the
 * hook methods: getBody and getRefreshLayout look up lay_body and refresh_layout in the inflated
 * root. initButterKnife stores the Unbinder that destroyButterKnife later releases. Each error
 * callback passes the loading-animation drawable to the parent's onError. Visibility changes
 * reported through onFragmentResume and onFragmentPause start and end a MobclickAgent page named
 * after the concrete class.
 */
package com.tellelia.lansu.ui.base;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tellelia.lansu.R;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.torverio.common.mvp.BasePresenter;
import com.torverio.common.mvp.BaseView;
import com.torverio.utils.permission.JumpPermissionManagement;
import com.torverio.utils.permission.OnGrantCallBack;
import com.torverio.utils.permission.OnPermissionCallBack;

import rx.functions.Action1;

public abstract class BaseFragment<P extends BasePresenter> extends com.torverio.common.ui.BaseFragment<P> implements BaseView {


    /**
     * Set by initButterKnife and null before binding runs, which the null check in
     * destroyButterKnife allows for.
     */
    private Unbinder unBinder;

    @Override
    protected ViewGroup getBody(View rootView) {
        // The cast assumes lay_body is a ViewGroup, and the lookup yields null if the root has no
        // such view.
        return (ViewGroup) rootView.findViewById(R.id.lay_body);
    }

    @Override
    protected SwipeRefreshLayout getRefreshLayout(View rootView) {
        return (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);
    }

    @Override
    protected void initButterKnife(View rootView) {
        unBinder = ButterKnife.bind(this, rootView);
    }

    @Override
    protected void destroyButterKnife() {
        if (unBinder != null) {
            unBinder.unbind();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onErrorFail(int stuta, View.OnClickListener listener) {
        // All three error variants use the same loading-animation drawable. This one passes no
        // message.
        super.onError(stuta, null, getContext().getResources().getDrawable(R.drawable.ic_new_loading_animation), listener);
    }

    @Override
    public void onErrorFail(int stuta, String son, View.OnClickListener listener) {
        super.onError(stuta, son, getContext().getResources().getDrawable(R.drawable.ic_new_loading_animation), listener);
    }

    @Override
    public void onError(int stuta, String son, View.OnClickListener listener) {
        // The son argument is dropped and null is passed in its place, so this call shows the same
        // thing as the two-argument onErrorFail.
        super.onError(stuta, null, getContext().getResources().getDrawable(R.drawable.ic_new_loading_animation), listener);
    }

    /**
     * Left empty, so a request to go to login leads nowhere unless a subclass overrides this.
     */
    @Override
    public void goToLoginActivity() {
    }

    @Override
    public void checkPer(AppCompatActivity appCompatActivity, OnGrantCallBack onPermissionCallBack, String... strings) {

        // The request is made on this fragment's host activity, while the settings jump uses the
        // activity argument. The emitted Boolean is true only when every requested permission is
        // granted, so a single refusal opens settings.
        new RxPermissions(getActivity())
                .request(strings)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            onPermissionCallBack.onGranted();
                        } else {
                            JumpPermissionManagement.GoToSetting(appCompatActivity);
                        }
                    }
                });
    }

    @Override
    public void checkPer(AppCompatActivity appCompatActivity, OnPermissionCallBack onPermissionCallBack, String... strings) {
        // Both the request and the outcome use the passed activity, and a refusal goes to the
        // caller's onDenyed instead of the settings screen.
        new RxPermissions(appCompatActivity)
                .request(strings)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            onPermissionCallBack.onGranted();
                        } else {
                            onPermissionCallBack.onDenyed();
                        }
                    }
                });
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        // Uses the same class name as onPageStart in onFragmentResume, so each start and end refer
        // to one page.
        MobclickAgent.onPageEnd(getClass().getName());
        Log.i(MobclickAgent.class.getSimpleName(), getClass().getName()+"结束");
    }

    @Override
    protected void onFragmentResume(boolean first, boolean isReallyGoingToShow) {
        super.onFragmentResume(first, isReallyGoingToShow);
        MobclickAgent.onPageStart(getClass().getName());
        Log.i(MobclickAgent.class.getSimpleName(), getClass().getName()+"开始");
    }
}
