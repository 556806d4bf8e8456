/*
 * Collections screen with two pages, activity collections and travel note collections, shown by
 * MyPagerAdapter in vpCollection with tabCollection as the tab strip.
 */
package com.tellelia.lansu.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.adapter.MyPagerAdapter;
import com.tellelia.lansu.ui.base.BaseActivity;
import com.tellelia.lansu.ui.fragment.ActivityCollectionFragment;
import com.tellelia.lansu.ui.fragment.NotesCollectionsFragment;
import com.tellelia.lansu.ui.mvp.presenter.MyCollectionPresenter;
import com.tellelia.lansu.ui.mvp.view.MyCollectionView;
import com.torverio.widget.TitleBar;

import java.util.ArrayList;

public class MyCollectionActivity extends BaseActivity<MyCollectionPresenter> implements MyCollectionView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_collection)
    SlidingTabLayout tabCollection;
    @BindView(R.id.vp_collection)
    ViewPager vpCollection;
    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> title = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // title and mFragments are parallel lists: the title at index i labels the fragment at
        // index i, so both are filled in the same order.
        title.add("活动收藏");
        title.add("游记收藏");
        mFragments.add(new ActivityCollectionFragment());
        mFragments.add(new NotesCollectionsFragment());
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, title);
        vpCollection.setAdapter(mAdapter);
        // Runs after the adapter is set, since the tab strip reads its pages from the pager's
        // adapter.
        tabCollection.setViewPager(vpCollection);
    }

    @Override
    public MyCollectionPresenter createPresenter() {
        return new MyCollectionPresenter();
    }
}
