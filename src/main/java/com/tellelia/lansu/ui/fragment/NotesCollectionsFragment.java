/*
 * Shows a refreshable list of collected diary entries through a DynamicShowPresenter and a
 * DynamicShowAdapter. Setup sets the presenter's type and starts the first load. A pull-to-refresh
 * clears the rows and the presenter's list id before loading again. Presenter callbacks remove a
 * deleted row or update one row's share count, and tapping a row opens its detail screen.
 */
package com.tellelia.lansu.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.activity.ConditionDetailActivity;
import com.tellelia.lansu.ui.adapter.DynamicShowAdapter;
import com.tellelia.lansu.ui.base.RVFragment;
import com.tellelia.lansu.ui.mvp.model.Condition;
import com.tellelia.lansu.ui.mvp.model.NotesTipBean;
import com.tellelia.lansu.ui.mvp.presenter.DynamicShowPresenter;
import com.tellelia.lansu.ui.mvp.view.DynamicShowView;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;

import java.util.ArrayList;

/**
 * 日记收藏列表
 */
public class NotesCollectionsFragment extends RVFragment<DynamicShowPresenter> implements DynamicShowView {


    /**
     * Returned unchanged by getParams_2; nothing in this class reassigns it.
     */
    private String params = new String();
    /**
     * Static cache behind newInstance: after the first call every call returns the same fragment
     * object.
     */
    private static NotesCollectionsFragment fragment;
    private DynamicShowAdapter dynamicShowAdapter;

    public static NotesCollectionsFragment newInstance() {

        if (fragment == null) {
            fragment = new NotesCollectionsFragment();
        }
        return fragment;
    }


    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        // The type has to be set before requestFirstRefresh so that the first request already
        // carries it.
        presenter.type = "4";
        presenter.requestFirstRefresh();
    }

    @Override
    public DynamicShowPresenter createPresenter() {

        return new DynamicShowPresenter();
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        Condition t = (Condition) item;
        UiSwitch.bundle(getContext(), ConditionDetailActivity.class, new BUN().putString("twitter_id", t.twitter_id).putInt("position", position)
                .putString("type", "ShowCdRVFragment").ok());
    }

    @Override
    public void initListeners() {

    }


    @Override
    public int provideLayoutId() {

        return R.layout.fragment_notes_collections;
    }

    @Override
    public Object getParams_2() {
        return params;
    }

    @Override
    public BaseAdapter getAdapter() {
        // A new adapter is created on each call and replaces the stored one, so later callbacks
        // act on the most recent adapter.
        dynamicShowAdapter = new DynamicShowAdapter(getContext(), presenter);
        dynamicShowAdapter.setHasStableIds(true);
        return dynamicShowAdapter;
    }

    @Override
    public void onRefresh() {
        // The check covers a refresh that arrives before getAdapter has run.
        if (dynamicShowAdapter != null) {
            dynamicShowAdapter.clear();
        }
        // Clearing listid makes a refresh ignore any value that setPosition stored earlier.
        presenter.listid = "";
        presenter.requestFirstRefresh();
    }

    @Override
    public void setPosition(String position) {
        presenter.listid = position;
    }

    @Override
    public void deleteSuccess(int position) {
        // Removes the row from the data, then tells the list that exactly this position
        // disappeared, so the rows below shift up without a full redraw.
        dynamicShowAdapter.remove(position);
        dynamicShowAdapter.notifyItemRemoved(position);
    }

    @Override
    public void getNotesTip(ArrayList<NotesTipBean> notesTipBeans) {

    }

    @Override
    public void setShareSuccess(int position, String num, boolean isCollect) {
        // Only collect results update the row. Any exception, such as a position past the end or
        // an item that is not a Condition, leaves the list untouched.
        if (isCollect) {
            try {
                ((Condition) adapter.getData().get(position)).zhuanfa_num = num;
                adapter.notiItemChanged(position);
            } catch (Exception e) {
            }
        }
    }

}
