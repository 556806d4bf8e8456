package com.torverio.common.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hwangjr.rxbus.RxBus;
import com.torverio.common.BaseApp;
import com.torverio.common.mvp.BasePresenter;
import com.torverio.common.mvp.BaseView;
import com.torverio.common.mvp.RLRVPresenter;
import com.torverio.ui.adapter.OnItemClickListener;
import com.torverio.utils.Toasts;
import com.torverio.widget.Dialog;
import com.torverio.widget.irecyclerview.IRecyclerView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * Activity base of refreshable list screens (the subclass implements RLRVView). onCreate sets
 * provideContentViewId(), binds the views, attaches the presenter, registers on the RxBus, then
 * calls initThings, initListeners and setStatusBar. initThings puts the presenter's adapter (the
 * screen's getAdapter()) into the IRecyclerView below the headers of addHeader(); pull-refresh
 * starts the list over, scrolling to the end loads the next page.
 */
public abstract class BaseRVActivity<P extends RLRVPresenter> extends AppCompatActivity implements OnItemClickListener {
    protected P presenter;
    protected BaseAdapter adapter;
    protected IRecyclerView iRecyclerView;
    protected SwipeRefreshLayout refresh_layout;
    private FrameLayout body;
    private final ArrayList<BasePresenter> interacts = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected abstract int provideContentViewId();

    public abstract P createPresenter();

    public abstract void initListeners();

    protected abstract IRecyclerView getIrecyclerView();

    protected abstract SwipeRefreshLayout getRefreshLayout();

    protected abstract FrameLayout getBody();

    protected abstract void initButterKnife();

    protected abstract void destroyButterKnife();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(provideContentViewId());
        BaseApp.getInstance().addActivity(this);
        initButterKnife();
        presenter = createPresenter();
        presenter.attachView((BaseView) this);
        RxBus.get().register(this);
        initThings(savedInstanceState);
        initListeners();
        setStatusBar();
    }

    protected void initThings(Bundle savedInstanceState) {
        iRecyclerView = getIrecyclerView();
        refresh_layout = getRefreshLayout();
        body = getBody();
        if (refresh_layout != null) refresh_layout.setOnRefreshListener(this::onRefresh);
        iRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = presenter.getAdapter();
        adapter.setOnItemClickListener(this);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (adapter != null && adapter.getItemCount() > 0) ErrorPage.hide(body);
            }
        });
        addHeader();
        iRecyclerView.setAdapter(adapter);
        iRecyclerView.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * Adds header views to the list (iRecyclerView.addHeaderView) before the adapter is set.
     */
    protected void addHeader() {
    }

    protected void setStatusBar() {
    }

    /**
     * Whether the screen's layout is scaled with AutoLayout.
     */
    public boolean getisUseAutoLayout() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        presenter.detachView();
        for (BasePresenter interact : interacts) interact.detachView();
        disposables.clear();
        destroyButterKnife();
        BaseApp.getInstance().removeActivity(this);
    }

    public void onRefresh() {
        presenter.requestFirstRefresh();
    }

    public void onLoadMore() {
        presenter.requestLoadMore();
    }

    public void refreshing(boolean refreshing) {
        if (refresh_layout != null) refresh_layout.setRefreshing(refreshing);
    }

    /**
     * Lays the error page (drawable above son) over the body; a click on it calls listener.
     */
    public void onError(int stuta, String son, Drawable drawable, View.OnClickListener listener) {
        ErrorPage.show(body, son, drawable, listener);
    }

    public Context getContext() {
        return this;
    }

    /**
     * Another presenter bound to this screen; it is detached together with the screen's own.
     */
    public void addInteract(BasePresenter interact) {
        interacts.add(interact);
    }

    /**
     * An event-bus subscription that ends with the screen.
     */
    public void addRxBus(Disposable disposable) {
        disposables.add(disposable);
    }

    public void toast(String msg) {
        Toasts.toast(this, msg);
    }

    public void show(String msg) {
        toast(msg);
    }

    public void finishActivity() {
        finish();
    }

    public void showLoading() {
        Dialog.showProgressingDialog(this);
    }

    public void hideLoading() {
        Dialog.dismissProgressDialog();
    }
}
