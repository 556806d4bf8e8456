/*
 * Lists the user's saved activities on an RVActivity list screen backed by CollectionsAdapter.
 * Tapping a row opens ScenicSpotActivity for that activity, while the row's child button asks
 * CollectionsPresenter to cancel the collection. When the presenter confirms through
 * cancelCollection, the matching row is removed locally instead of the list being reloaded.
 */
package com.tellelia.lansu.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.tellelia.lansu.R;
import com.tellelia.lansu.need.cons.RES;
import com.tellelia.lansu.ui.adapter.CollectionsAdapter;
import com.tellelia.lansu.ui.base.RVActivity;
import com.tellelia.lansu.ui.mvp.model.Collections;
import com.tellelia.lansu.ui.mvp.presenter.CollectionsPresenter;
import com.tellelia.lansu.ui.mvp.view.CollectionsView;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.ui.adapter.OnItemChildClickListener;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.TitleBar;

/**
 * 收藏
 */
public class CollectionsActivity extends RVActivity<CollectionsPresenter> implements CollectionsView {
    private String params = new String();
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    private Collections collections;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The base setup runs first, ahead of the refresh request and the listener attached to
        // adapter.
        super.initThings(savedInstanceState);
        presenter.requestFirstRefresh();
        titleBar.setView(this);
        adapter.setmOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(int position, Object bean, View view) {
                // The tapped bean is remembered in collections, and the presenter receives only
                // its activity id.
                collections = (Collections) bean;
                presenter.cancelCollection(collections.getActivity_id());
            }
        });
    }


    @Override
    public void onItemClick(int position, Object bean, View view) {
        Collections c = (Collections) bean;
        // activity_id is held as a string and parsed here, so a non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        UiSwitch.bundle(this, ScenicSpotActivity.class, new BUN().putInt("activity_id", Integer.parseInt(c.getActivity_id())).ok());
    }

    @Override
    public Object getParams_2() {
        return this.params;
    }

    @Override
    public BaseAdapter getAdapter() {
        // Creates a new adapter on each call.
        return new CollectionsAdapter(getContext());
    }

    @Override
    public CollectionsPresenter createPresenter() {
        return new CollectionsPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_collections;
    }

    @Override
    public void cancelCollection(RES res, String activityId) {
        // Removes the row of the activity that the reply answers.
        for (int i = 0; i < adapter.getData().size(); i++) {
            // Rows are matched by activity id, and return stops at the first match, so if the same
            // id appeared twice only the first row would go; when nothing matches, the list is
            // left unchanged.
            if (activityId.equals(((Collections) adapter.getData().get(i)).getActivity_id())) {
                adapter.remove(i);
                return;
            }
        }
    }
}
