/*
 * Adapts the library BaseRVFragment for list fragments driven by an RLRVPresenter, by mapping its
 * hooks onto this app's layout ids and ButterKnife. It also supplies error views, login
 * navigation, permission requests and analytics. The parent passes the inflated root into
 * getIrecyclerView, getRefreshLayout, getBody and initButterKnife, and the Unbinder kept in
 * unBinder is released by destroyButterKnife. Page analytics follow the fragment's visibility
 * callbacks rather than the activity's onResume and onPause.
 */
package com.tellelia.lansu.ui.base;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.activity.LoginActivity;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.torverio.common.mvp.RLRVPresenter;
import com.torverio.common.mvp.RLRVView;
import com.torverio.common.ui.BaseRVFragment;
import com.torverio.ui.adapter.OnItemClickListener;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.permission.JumpPermissionManagement;
import com.torverio.utils.permission.OnGrantCallBack;
import com.torverio.utils.permission.OnPermissionCallBack;
import com.torverio.widget.irecyclerview.IRecyclerView;
import com.torverio.widget.irecyclerview.OnLoadMoreListener;
import com.torverio.widget.irecyclerview.OnRefreshListener;

import rx.functions.Action1;

public abstract class RVFragment<P extends RLRVPresenter> extends BaseRVFragment<P> implements OnRefreshListener, OnLoadMoreListener, RLRVView, OnItemClickListener {

    /**
     * Set by initButterKnife and null before binding, which destroyButterKnife checks before
     * unbinding.
     */
    private Unbinder unBinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected IRecyclerView getIrecyclerView(View rootView) {
        // Each lookup searches only the root view passed in, so a missing id yields null and a
        // wrongly typed view fails the cast.
        return (IRecyclerView) rootView.findViewById(R.id.iRecyclerView);
    }

    @Override
    protected SwipeRefreshLayout getRefreshLayout(View rootView) {
        return (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);
    }

    @Override
    public void goToLoginActivity() {
         // Opens LoginActivity through UiSwitch.single with the fragment's context.
         UiSwitch.single(getContext(), LoginActivity.class);
    }
    @Override
    protected FrameLayout getBody(View rootView) {
        return (FrameLayout) rootView.findViewById(R.id.lay_body);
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

    /**
     * Both onErrorFail variants show the empty-content drawable. onError uses the loading
     * animation and passes null in place of son.
     */
    @Override
    public void onErrorFail(int stuta, View.OnClickListener listener) {
        super.onError(stuta, null, getContext().getResources().getDrawable(R.drawable.ic_new_load_nothing), listener);
    }

    @Override
    public void onErrorFail(int stuta, String son, View.OnClickListener listener) {
        super.onError(stuta, son, getContext().getResources().getDrawable(R.drawable.ic_new_load_nothing), listener);
    }

    @Override
    public void onError(int stuta, String son, View.OnClickListener listener) {
        super.onError(stuta, null, getContext().getResources().getDrawable(R.drawable.ic_new_loading_animation), listener);
    }

    @Override
    public void checkPer(AppCompatActivity appCompatActivity, OnGrantCallBack onPermissionCallBack, String... strings) {

        // Unlike BaseFragment, which requests on its host activity, this one requests on the
        // passed activity. The Boolean is true only when every listed permission is granted, and
        // any refusal opens settings.
        new RxPermissions(appCompatActivity)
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
        // A refusal goes to the caller's onDenyed instead of the settings screen.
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
        // Ends the page under the same class name that onFragmentResume started, so start and end
        // pair up for each visible period.
        MobclickAgent.onPageEnd(getClass().getName());
        Log.i(MobclickAgent.class.getSimpleName(), getClass().getName()+"结束");
    }

    @Override
    protected void onFragmentResume(boolean first, boolean isReallyGoingToShow) {
        // The parent runs first, then the analytics page starts. The first and isReallyGoingToShow
        // flags are passed through but do not affect the analytics call.
        super.onFragmentResume(first, isReallyGoingToShow);
        MobclickAgent.onPageStart(getClass().getName());
        Log.i(MobclickAgent.class.getSimpleName(), getClass().getName()+"开始");
    }
}
