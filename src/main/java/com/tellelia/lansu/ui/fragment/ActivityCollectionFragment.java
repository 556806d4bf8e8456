/*
 * Lists the user's collected activities and lets the user open or uncollect each one. RVFragment
 * supplies the list, adapter and presenter. initThings starts the first load and routes child-view
 * clicks to presenter.cancelCollection, whose reply comes back through cancelCollection to drop
 * the matching row. Tapping a row opens ScenicSpotActivity for that activity.
 */
package com.tellelia.lansu.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.tellelia.lansu.R;
import com.tellelia.lansu.need.cons.RES;
import com.tellelia.lansu.ui.activity.ScenicSpotActivity;
import com.tellelia.lansu.ui.adapter.CollectionsAdapter;
import com.tellelia.lansu.ui.base.RVFragment;
import com.tellelia.lansu.ui.mvp.model.Collections;
import com.tellelia.lansu.ui.mvp.presenter.ActivityCollectionPresenter;
import com.tellelia.lansu.ui.mvp.view.ActivityCollectionView;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.ui.adapter.OnItemChildClickListener;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;

public class ActivityCollectionFragment extends RVFragment<ActivityCollectionPresenter> implements ActivityCollectionView {
    private static ActivityCollectionFragment fragment;

    /**
     * Every call after the first returns the same instance, which is held in the static field.
     */
    public static ActivityCollectionFragment newInstance() {
        if (fragment == null) {
            fragment = new ActivityCollectionFragment();
        }
        return fragment;
    }

    private String params = new String();


    /**
     * The item whose child view was last clicked; it is overwritten on each child click.
     */
    private Collections collections;

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);

        presenter.requestFirstRefresh();
        adapter.setmOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(int position, Object item, View childView) {
                collections = (Collections) item;
                // The id is sent as the same string form that cancelCollection later compares rows
                // against.
                presenter.cancelCollection(collections.getActivity_id());
            }
        });
    }

    @Override
    public ActivityCollectionPresenter createPresenter() {
        return new ActivityCollectionPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onItemClick(int position, Object item, View childView) {
        Collections result = (Collections) item;
        // activity_id is parsed to an int for ScenicSpotActivity; a non-numeric or null id makes
        // Integer.parseInt throw NumberFormatException.
        UiSwitch.bundle(getActivity(), ScenicSpotActivity.class,
                new BUN().putInt("activity_id", Integer.parseInt(result.getActivity_id())).ok());

    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_activity_collection;
    }

    @Override
    public Object getParams_2() {
        // Returns the params string created with the fragment; the same instance is returned each
        // time.
        return params;
    }

    @Override
    public BaseAdapter getAdapter() {
        return new CollectionsAdapter(getContext());
    }

    @Override
    public void cancelCollection(RES res, String activityId) {
        // Removes the row of the activity that the reply answers; res is not used to pick it.
        for (int i = 0; i < adapter.getData().size(); i++) {
            // equals is called on activityId, so it must be non-null. Only the first matching row
            // is removed because the loop returns there, and if no row matches, the list stays
            // unchanged.
            if (activityId.equals(((Collections) adapter.getData().get(i)).getActivity_id())) {
                adapter.remove(i);
                return;
            }
        }
    }
}
