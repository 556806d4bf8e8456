/*
 * Hosts the travel screen: a banner of BannerInfo images above two tabbed pages,
 * ThemeTravelFragment and LineTravelFragment, inside an AppBarLayout. initThings requests the
 * banner, builds the pager and keeps the SegmentTabLayout and ViewPager in step in both
 * directions. The presenter's reply arrives in getBanner, which fills and wires the banner.
 * onRefresh reloads the banner and forwards the refresh to both child pages.
 */
package com.tellelia.lansu.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.activity.WebviewActivity;
import com.tellelia.lansu.ui.adapter.MyPagerAdapter;
import com.tellelia.lansu.ui.base.BaseFragment;
import com.tellelia.lansu.ui.mvp.model.BannerInfo;
import com.tellelia.lansu.ui.mvp.presenter.ActivityPresenter;
import com.tellelia.lansu.ui.mvp.view.ActivityView;
import com.torverio.utils.BUN;
import com.torverio.utils.StringUtil;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 功能描述：旅游fragment
 */


public class ActivityFragment extends BaseFragment<ActivityPresenter> implements ActivityView {
    private static ActivityFragment fragment;

    /**
     * Every call after the first returns the same instance, which is held in the static field.
     */
    public static ActivityFragment newInstance() {
        if (fragment == null) {
            fragment = new ActivityFragment();
        }
        return fragment;
    }


    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.banner_home)
    BGABanner bannerHome;
    @BindView(R.id.tab_activity)
    SegmentTabLayout tabActivity;
    @BindView(R.id.vp_activity)
    ViewPager vpActivity;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    /**
     * Pages are added in the same order as mTitles, so tab index and page index refer to the same
     * page.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {"主题游", "线路游"};
    /**
     * Kept as fields so onRefresh can reach them; onRefresh relies on initThings having created
     * them first.
     */
    private ThemeTravelFragment themeTravelFragment;
    private LineTravelFragment lineTravelFragment;

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {


        presenter.getBanner();


        // Tab titles must be set before the tab listener can report positions that match the
        // pager's pages.
        tabActivity.setTabData(mTitles);

        themeTravelFragment = new ThemeTravelFragment();
        lineTravelFragment = new LineTravelFragment();
        mFragments.add(themeTravelFragment);
        mFragments.add(lineTravelFragment);
        //viewpager加载adapter
        vpActivity.setAdapter(new MyPagerAdapter(getChildFragmentManager(), mFragments, new ArrayList<>(Arrays.asList(mTitles))));
        // Tab taps move the pager, and the page listener below moves the tab back, so either
        // control keeps the other in step.
        tabActivity.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpActivity.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpActivity.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabActivity.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on the first page, the one titled by mTitles[0].
        vpActivity.setCurrentItem(0);
        // Pull-to-refresh only while the app bar is fully expanded
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and turns negative as it
                // collapses, for example -120 after the content scrolls 120 pixels up, which
                // disables refresh_layout until the bar opens fully again.
                if (verticalOffset >= 0) {
                    refresh_layout.setEnabled(true);
                } else {
                    refresh_layout.setEnabled(false);
                }
            }
        });

    }

    @Override
    public ActivityPresenter createPresenter() {
        return new ActivityPresenter();
    }

    @Override
    public void initListeners() {
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_activity;
    }


    @Override
    public void onRefresh() {
        // All three reloads run in sequence on each pull-to-refresh, so the child lists reload
        // along with the banner.
        presenter.getBanner();
        themeTravelFragment.onRefresh();
        lineTravelFragment.onRefresh();
    }

    @Override
    public void getBanner(BannerInfo bannerInfo) {
        // A new adapter is set on every banner reply, so each refresh replaces the previous one.
        bannerHome.setAdapter(new BGABanner.Adapter<ImageView, BannerInfo.ContentBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, BannerInfo.ContentBean model, int position) {
                // FIT_XY stretches each image to fill the item, without keeping its aspect ratio.
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideUtils.lImg(getContext(), model.url, itemView);
            }
        });
        // The images come from bannerInfo.content; no tip texts are passed.
        bannerHome.setData(bannerInfo.content, null);
        // The banner advances every 6000 ms, that is, every six seconds.
        bannerHome.setAutoPlayInterval(6000);
        bannerHome.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                BannerInfo.ContentBean contentBean = (BannerInfo.ContentBean) model;
                // A tap whose model is not present does nothing.
                if (contentBean == null) {
                    return;
                }

                // h5_url takes priority: a non-empty one opens WebviewActivity with it under the
                // key from. Only when it is null or empty is android_url passed to
                // StringUtil.handleUrl instead.
                if (!TextUtils.isEmpty(contentBean.h5_url)) {
                    UiSwitch.bundle(getActivity(), WebviewActivity.class, new BUN().putString("from", contentBean.h5_url).ok());
                } else {
                    StringUtil.handleUrl(getActivity(), contentBean.android_url);
                }
            }
        });
    }
}
