package com.torverio.common.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torverio.common.mvp.RLRVPresenter;
import com.torverio.ui.adapter.OnItemClickListener;
import com.torverio.widget.irecyclerview.IRecyclerView;

/**
 * Fragment base of refreshable list screens. initThings puts the presenter's adapter (the screen's
 * getAdapter()) into the IRecyclerView with a vertical LinearLayoutManager and reports row clicks
 * to the screen; pull-refresh starts the list over, scrolling to the end loads the next page.
 */
public abstract class BaseRVFragment<P extends RLRVPresenter> extends BaseFragment<P> implements OnItemClickListener {
    protected IRecyclerView iRecyclerView;
    protected BaseAdapter adapter;

    protected abstract IRecyclerView getIrecyclerView(View rootView);

    @Override
    protected void initThings(View rootView, Bundle savedInstanceState) {
        iRecyclerView = getIrecyclerView(rootView);
        iRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = presenter.getAdapter();
        adapter.setOnItemClickListener(this);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (adapter.getItemCount() > 0) hideError();
            }
        });
        iRecyclerView.setAdapter(adapter);
        iRecyclerView.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    public void onRefresh() {
        presenter.requestFirstRefresh();
    }

    public void onLoadMore() {
        presenter.requestLoadMore();
    }
}
