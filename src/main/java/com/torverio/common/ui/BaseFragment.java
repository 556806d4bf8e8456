package com.torverio.common.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hwangjr.rxbus.RxBus;
import com.torverio.common.mvp.BasePresenter;
import com.torverio.common.mvp.BaseView;
import com.torverio.utils.Toasts;
import com.torverio.widget.Dialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * Fragment base of presenter-backed screens (the subclass implements BaseView). onCreateView
 * inflates provideLayoutId(), binds the views, finds the body and the refresh layout through the
 * hooks, attaches the presenter, registers on the RxBus, then calls initThings and initListeners.
 * onFragmentResume and onFragmentPause mark the fragment becoming seen and unseen (resume/pause
 * while not hidden, and show/hide); the first display also calls onHiddenChanged(false), as a later
 * show does.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    protected P presenter;
    protected SwipeRefreshLayout refresh_layout;
    private ViewGroup body;
    private boolean first = true;
    private boolean showing;
    private final ArrayList<BasePresenter> interacts = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public abstract int provideLayoutId();

    public abstract P createPresenter();

    protected abstract void initThings(View view, Bundle savedInstanceState);

    public abstract void initListeners();

    protected abstract ViewGroup getBody(View rootView);

    protected abstract SwipeRefreshLayout getRefreshLayout(View rootView);

    protected abstract void initButterKnife(View rootView);

    protected abstract void destroyButterKnife();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(provideLayoutId(), container, false);
        initButterKnife(rootView);
        body = getBody(rootView);
        refresh_layout = getRefreshLayout(rootView);
        if (refresh_layout != null) refresh_layout.setOnRefreshListener(this);
        presenter = createPresenter();
        presenter.attachView((BaseView) this);
        RxBus.get().register(this);
        initThings(rootView, savedInstanceState);
        initListeners();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
        presenter.detachView();
        for (BasePresenter interact : interacts) interact.detachView();
        interacts.clear();
        disposables.clear();
        destroyButterKnife();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) fragmentShown();
    }

    @Override
    public void onPause() {
        super.onPause();
        fragmentHidden();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            fragmentHidden();
        } else if (isResumed()) {
            fragmentShown();
        }
    }

    private void fragmentShown() {
        if (showing) return;
        showing = true;
        onFragmentResume(first, true);
        if (first) {
            first = false;
            onHiddenChanged(false);
        }
    }

    private void fragmentHidden() {
        if (!showing) return;
        showing = false;
        onFragmentPause();
    }

    /**
     * The fragment became seen; first is true the first time.
     */
    protected void onFragmentResume(boolean first, boolean isReallyGoingToShow) {
    }

    protected void onFragmentPause() {
    }

    /**
     * Pull-to-refresh of the refresh layout; screens reload here.
     */
    @Override
    public void onRefresh() {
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

    void hideError() {
        ErrorPage.hide(body);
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
     * An event-bus subscription that ends with the screen.
     */
    public void addRxBus(Disposable disposable) {
        disposables.add(disposable);
    }

    public void toast(String msg) {
        Toasts.toast(getContext(), msg);
    }

    public void finishActivity() {
        getActivity().finish();
    }

    public void showLoading() {
        Dialog.showProgressingDialog(getActivity());
    }

    public void hideLoading() {
        Dialog.dismissProgressDialog();
    }
}
