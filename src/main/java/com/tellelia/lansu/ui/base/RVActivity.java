/*
 * Adapts the library BaseRVActivity for list screens driven by an RLRVPresenter, by supplying this
 * app's view ids, ButterKnife binding, status bar styling, error views, permission requests,
 * analytics and back-key handling. The parent finds the IRecyclerView, refresh layout and lay_body
 * through the lookup hooks. It binds through initButterKnife and unbinds through
 * destroyButterKnife, and both use the unBinder field. onResume and onPause bracket each visible
 * period with MobclickAgent page start and end calls keyed by the concrete class name.
 */
package com.tellelia.lansu.ui.base;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.tellelia.lansu.R;
import com.tellelia.lansu.need.App;
import com.tellelia.lansu.need.untils.MyStatusBarUtil;
import com.tellelia.lansu.ui.activity.LoginActivity;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.torverio.common.BaseApp;
import com.torverio.common.mvp.RLRVPresenter;
import com.torverio.common.mvp.RLRVView;
import com.torverio.common.ui.BaseRVActivity;
import com.torverio.ui.adapter.OnItemClickListener;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.permission.JumpPermissionManagement;
import com.torverio.utils.permission.OnGrantCallBack;
import com.torverio.utils.permission.OnPermissionCallBack;
import com.torverio.widget.irecyclerview.IRecyclerView;
import com.torverio.widget.irecyclerview.OnLoadMoreListener;
import com.torverio.widget.irecyclerview.OnRefreshListener;

import rx.functions.Action1;

public abstract class RVActivity<P extends RLRVPresenter> extends BaseRVActivity<P> implements OnRefreshListener, OnLoadMoreListener, RLRVView, OnItemClickListener {


    /**
     * Holds the binding made in initButterKnife until destroyButterKnife releases it, and stays
     * null if binding never ran.
     */
    private Unbinder unBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected IRecyclerView getIrecyclerView() {
        return (IRecyclerView) findViewById(R.id.iRecyclerView);
    }

    @Override
    protected SwipeRefreshLayout getRefreshLayout() {
        return (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
    }

    @Override
    public void goToLoginActivity() {
           // Opens LoginActivity through UiSwitch.single with this activity as the context.
           UiSwitch.single(getContext(), LoginActivity.class);
    }

    @Override
    protected FrameLayout getBody() {
        return (FrameLayout) findViewById(R.id.lay_body);
    }

    @Override
    public boolean getisUseAutoLayout() {
        // Reports true to the parent for every subclass unless overridden.
        return true;
    }

    @Override
    protected void initButterKnife() {
        unBinder = ButterKnife.bind(this);
    }

    @Override
    protected void setStatusBar() {
        // Colors the status bar with colorPrimary at a translucency value of 1. MyStatusBarUtil
        // then runs second, so it acts on the bar after setColor has styled it.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 1);
        MyStatusBarUtil.myStatusBar(this);
    }

    @Override
    protected void destroyButterKnife() {
        if (unBinder != null) {
            unBinder.unbind();
        }
    }

    @Override
    public void onErrorFail(int stuta, View.OnClickListener listener) {
        // Both onErrorFail variants show the empty-content drawable. onError instead shows the
        // loading animation and passes null in place of son.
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

        // The request and the settings jump both use the passed activity. The emitted Boolean is
        // true only when every listed permission is granted.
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
        // A refusal goes to the caller's onDenyed rather than opening settings.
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
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName());
        Log.e("--shyyy--", "onResume= "+getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPageEnd closes the page opened in onResume under the same class name, and
        // MobclickAgent.onPause then records the activity pause.
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes this activity only when the app instance has no iwHelper or its
        // handleBackPressed returns false. Otherwise the helper has taken the press and the
        // activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && (((BaseApp) App.getInstance()).iwHelper == null || !((BaseApp) App.getInstance()).iwHelper.handleBackPressed())) {
            Log.e("--shy--", "back键执行了 ");
            // App.removeActivity runs before finish, so the activity is handed back to App before
            // it closes.
            App.getInstance().removeActivity(this);
            finish();
        }
        // Returns false on every path, including after finishing, so this method never reports the
        // key event as consumed.
        return false;
    }
}
