package com.torverio.common.mvp;

import android.util.Log;

import com.torverio.common.inter.OnAcceptDataListener;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.OnErrorCodeListener;
import com.torverio.common.inter.Res;
import com.torverio.utils.Toasts;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter base. It keeps the attached view and runs ApiService requests: the call goes out on
 * the io scheduler and its answer comes back on the main thread. A successful answer (code 0) goes
 * to the caller's listener; an error answer goes to the OnErrorCodeListener when one is given and,
 * unless that returns true (handled), is toasted with the server's msg; a network failure is
 * toasted. Either way the answer ends the view's pull-refresh spinner. Pending requests are dropped
 * when the view is detached.
 */
public class BasePresenter<V extends BaseView> {
    public static final String NET_ERROR = "网络连接失败，请稍后重试";

    protected V view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void attachView(V view) {
        this.view = view;
    }

    /**
     * Unsubscribes every pending request and lets the view go.
     */
    public void detachView() {
        subscriptions.clear();
        view = null;
    }

    public <R extends Res> void requestNormalData(Observable<R> observable, OnAcceptResListener<? super R> listener) {
        requestNormalData(observable, listener, null, false);
    }

    public <R extends Res> void requestNormalData(Observable<R> observable, OnAcceptResListener<? super R> listener, boolean showLoading) {
        requestNormalData(observable, listener, null, showLoading);
    }

    public <R extends Res> void requestNormalData(Observable<R> observable, OnAcceptDataListener listener, boolean showLoading) {
        requestNormalData(observable, res -> listener.onAcceptData(res.getData(), res.getMsg()), null, showLoading);
    }

    public <R extends Res> void requestNormalData(Observable<R> observable, OnAcceptResListener<? super R> listener,
                                                  OnErrorCodeListener errorListener, boolean showLoading) {
        request(observable, showLoading, res -> {
            if (res.isOk()) {
                listener.onResAccept(res);
            } else if (errorListener == null || !errorListener.onResAccept(res)) {
                res.isOk(view.getContext());
            }
        }, this::onFail);
    }

    /**
     * Subscribes the request, with the loading dialog shown until it ends when showLoading is set.
     */
    protected <R extends Res> void request(Observable<R> observable, boolean showLoading,
                                           Action1<? super R> onResult, Action1<Throwable> onFail) {
        if (showLoading) view.showLoading();
        subscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (showLoading) view.hideLoading();
                    view.refreshing(false);
                    onResult.call(res);
                }, e -> {
                    if (showLoading) view.hideLoading();
                    view.refreshing(false);
                    Log.e(getClass().getSimpleName(), "request failed", e);
                    onFail.call(e);
                }));
    }

    /**
     * A request that did not reach the server, or whose answer could not be read.
     */
    protected void onFail(Throwable e) {
        Toasts.toast(view.getContext(), NET_ERROR);
    }
}
