package com.torverio.common.mvp;

import com.torverio.common.inter.OnAcceptDataListener;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.ui.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Presenter of a refreshable, pageable list. getData() asks for the current page; the list forms
 * below put the answer's list into the view's adapter (replacing it on the first page, appending
 * after it) and move on to the next page while the server reports hasMore. Pages count from 1.
 * The cursor forms (requestPageListIdData) send listid instead of a page number: it is "" for the
 * first page, and the caller's listener hands the last item's id to the view, which stores it here.
 */
public abstract class RLRVPresenter<V extends RLRVView> extends BasePresenter<V> {
    public String listid = "";
    protected int page = 1;
    protected boolean hasMore = true;
    protected boolean loading;
    private BaseAdapter adapter;
    private int generation;

    /**
     * Requests the current page (page or listid) with one of the list forms.
     */
    public abstract void getData();

    /**
     * The view's adapter, asked for once.
     */
    public BaseAdapter getAdapter() {
        if (adapter == null) adapter = view.getAdapter();
        return adapter;
    }

    /**
     * Starts over from the first page with the refresh spinner shown.
     */
    public void requestFirstRefresh() {
        view.refreshing(true);
        requestDataRefresh();
    }

    /**
     * Starts over from the first page.
     */
    public void requestDataRefresh() {
        generation++;
        page = 1;
        listid = "";
        hasMore = true;
        getData();
    }

    /**
     * Asks for the next page, unless one is on its way or the last answer said there is no more.
     */
    public void requestLoadMore() {
        if (hasMore && !loading) getData();
    }

    protected void requestNormalListData(Observable<? extends Res> observable) {
        requestList(observable, null, null, false);
    }

    protected void requestNormalListData(Observable<? extends Res> observable, OnAcceptDataListener listener) {
        requestList(observable, null, listener, false);
    }

    protected void requestNormalListData(Observable<? extends Res> observable, OnAcceptDataListener listener, boolean showLoading) {
        requestList(observable, null, listener, showLoading);
    }

    protected void requestPageListData(Observable<? extends Res> observable) {
        requestList(observable, null, null, false);
    }

    protected void requestPageListData(Observable<? extends Res> observable, boolean showLoading) {
        requestList(observable, null, null, showLoading);
    }

    protected <R extends Res> void requestPageListData(Observable<R> observable, OnAcceptResListener<? super R> listener) {
        requestList(observable, listener, null, false);
    }

    protected <R extends Res> void requestPageListIdData(Observable<R> observable, OnAcceptResListener<? super R> listener) {
        requestList(observable, listener, null, false);
    }

    protected <R extends Res> void requestPageListIdData(Observable<R> observable, OnAcceptResListener<? super R> listener, boolean showLoading) {
        requestList(observable, listener, null, showLoading);
    }

    /**
     * On success the list goes into the adapter, then to the listeners (page still the page just
     * loaded), then page moves on if the server has more. An error answer is toasted and, on the
     * first page, shown as the error page; so is a network failure.
     */
    private <R extends Res> void requestList(Observable<R> observable, OnAcceptResListener<? super R> resListener,
                                             OnAcceptDataListener dataListener, boolean showLoading) {
        final int gen = generation;
        loading = true;
        request(observable, showLoading, res -> {
            if (gen != generation) return;
            loading = false;
            if (!res.isOk(view.getContext())) {
                if (page == 1) view.onErrorFail(res.getStatus(), res.getMsg(), v -> requestFirstRefresh());
                return;
            }
            List list = res.getData() == null ? new ArrayList() : (List) res.getData();
            if (page == 1) {
                getAdapter().setData(new ArrayList(list));
            } else {
                getAdapter().addData(list);
            }
            if (resListener != null) resListener.onResAccept(res);
            if (dataListener != null) dataListener.onAcceptData(res.getData(), res.getMsg());
            hasMore = res.isHasMore(page);
            if (hasMore) page++;
        }, e -> {
            if (gen != generation) return;
            loading = false;
            onFail(e);
            if (page == 1) view.onError(1, null, v -> requestFirstRefresh());
        });
    }
}
