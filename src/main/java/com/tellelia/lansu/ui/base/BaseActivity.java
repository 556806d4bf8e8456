package com.tellelia.lansu.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hwangjr.rxbus.RxBus;
import com.jaeger.library.StatusBarUtil;
import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.activity.LoginAndRegisterActivity;
import com.tellelia.lansu.need.untils.MyStatusBarUtil;
import com.umeng.analytics.MobclickAgent;
import com.torverio.common.BaseApp;
import com.torverio.common.mvp.BasePresenter;
import com.torverio.common.mvp.BaseView;
import com.torverio.utils.Toasts;
import com.torverio.utils.permission.OnGrantCallBack;
import com.torverio.utils.permission.OnPermissionCallBack;
import com.torverio.utils.permission.PermissionUtils;
import com.torverio.widget.Dialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * Activity base of the app's screens that are not lists. onCreate sets provideContentViewId(),
 * binds the views, tints the status bar (setStatusBar), attaches the presenter, hooks a
 * refresh_layout in the layout to onRefresh, registers on the RxBus so @Subscribe methods fire,
 * then calls initThings and initListeners. Page analytics run in onResume/onPause.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    protected P presenter;
    private Unbinder unBinder;
    private final ArrayList<BasePresenter> interacts = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected abstract int provideContentViewId();

    protected abstract void initThings(Bundle savedInstanceState);

    public abstract void initListeners();

    public abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(provideContentViewId());
        BaseApp.getInstance().addActivity(this);
        unBinder = ButterKnife.bind(this);
        setStatusBar();
        presenter = createPresenter();
        presenter.attachView(this);
        SwipeRefreshLayout refreshLayout = findViewById(R.id.refresh_layout);
        if (refreshLayout != null) refreshLayout.setOnRefreshListener(this::onRefresh);
        RxBus.get().register(this);
        initThings(savedInstanceState);
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        presenter.detachView();
        for (BasePresenter interact : interacts) interact.detachView();
        disposables.clear();
        unBinder.unbind();
        BaseApp.getInstance().removeActivity(this);
    }

    /**
     * Tints the status bar colorPrimary; screens that draw under it offset their title after this.
     */
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 1);
        MyStatusBarUtil.myStatusBar(this);
    }

    /**
     * Whether the screen may be closed by a swipe from its left edge.
     */
    public boolean isSupportSwipeBack() {
        return true;
    }

    /**
     * Pull-to-refresh of the layout's refresh_layout; screens reload here.
     */
    public void onRefresh() {
    }

    public P getP() {
        return presenter;
    }

    /**
     * Another presenter bound to this screen; it is detached together with the screen's own.
     */
    public void addInteract(BasePresenter interact) {
        interacts.add(interact);
    }

    /**
     * A subscription (a countdown, an event-bus listener) that ends with the screen.
     */
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void addRxBus(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void toast(String msg) {
        Toasts.toast(this, msg);
    }

    public void show(String msg) {
        toast(msg);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showLoading() {
        Dialog.showProgressingDialog(this);
    }

    @Override
    public void hideLoading() {
        Dialog.dismissProgressDialog();
    }

    /**
     * Opens LoginAndRegisterActivity, the root login screen.
     */
    @Override
    public void goToLoginActivity() {
        startActivity(new Intent(this, LoginAndRegisterActivity.class));
    }

    /**
     * These screens have no error page: the message is toasted.
     */
    @Override
    public void onErrorFail(int stuta, View.OnClickListener listener) {
    }

    @Override
    public void onErrorFail(int stuta, String son, View.OnClickListener listener) {
        toast(son);
    }

    @Override
    public void onError(int stuta, String son, View.OnClickListener listener) {
        toast(son);
    }

    /**
     * On refusal the user is sent to the app's permission settings.
     */
    @Override
    public void checkPer(AppCompatActivity appCompatActivity, OnGrantCallBack onPermissionCallBack, String... strings) {
        PermissionUtils.checkPer(appCompatActivity, onPermissionCallBack, strings);
    }

    @Override
    public void checkPer(AppCompatActivity appCompatActivity, OnPermissionCallBack onPermissionCallBack, String... strings) {
        PermissionUtils.checkPer(appCompatActivity, onPermissionCallBack, strings);
    }
}
