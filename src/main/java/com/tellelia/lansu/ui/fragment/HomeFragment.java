/*
 * Shows the home screen: a banner carousel, one fixed ad image and a horizontally scrolling card
 * gallery, all filled from a single ActivityInfo that the presenter delivers. At start it reads
 * the stored user token and either sends the user to login or asks the presenter for data, and
 * pull-to-refresh repeats that request. setActivityList keeps the result in a field that click
 * handling reads, so taps do nothing until the first load succeeds. Banner and ad taps open
 * WebviewActivity when an H5 URL is present, and otherwise pass the Android URL to
 * StringUtil.handleUrl.
 */
package com.tellelia.lansu.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.tellelia.lansu.R;
import com.tellelia.lansu.SpManage;
import com.tellelia.lansu.ui.activity.MessageActivity;
import com.tellelia.lansu.ui.activity.WebviewActivity;
import com.tellelia.lansu.ui.adapter.HomeGalleryAdapter;
import com.tellelia.lansu.ui.base.BaseFragment;
import com.tellelia.lansu.ui.mvp.model.ActivityInfo;
import com.tellelia.lansu.ui.mvp.presenter.NewHomePresenter;
import com.tellelia.lansu.ui.mvp.view.NewHomeView;
import com.tellelia.lansu.ui.widget.recyclerview.CardScaleHelper;
import com.torverio.common.BaseApp;
import com.torverio.utils.BUN;
import com.torverio.utils.SPUtil;
import com.torverio.utils.StringUtil;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.widget.Dialog;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment<NewHomePresenter> implements NewHomeView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.banner_home)
    BGABanner bannerHome;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.tv_see_more)
    TextView tvSeeMore;
    @BindView(R.id.viewPager)
    RecyclerView viewPager;
    @BindView(R.id.tv_recommend_activity)
    TextView tvRecommendActivity;

    /**
     * Cached instance: after the first call, newInstance hands back this same fragment object on
     * every later call.
     */
    private static HomeFragment fragment = null;

    public static HomeFragment newInstance() {
        if (fragment == null) {
            fragment = new HomeFragment();
        }
        return fragment;
    }

    private HomeGalleryAdapter homeGalleryAdapter;

    private CardScaleHelper cardScaleHelper;

    private ActivityInfo activityInfo;

    @Override
    public void initListeners() {


        // setActivityList calls this adapter and cardScaleHelper, so both must exist before any
        // data arrives.
        homeGalleryAdapter = new HomeGalleryAdapter(getActivity());
        viewPager.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        viewPager.setAdapter(homeGalleryAdapter);

        cardScaleHelper = new CardScaleHelper();
        // The helper is attached once here, but initWidth is called again after each data load so
        // its sizing matches the new cards.
        cardScaleHelper.attachToRecyclerView(viewPager);
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {

        // An empty or missing token means no logged-in user, so no data request is made.
        String token = SPUtil.getString(SpManage.USER_TOKEN);

        if (StringUtil.isEmpty(token)) {
            goToLoginActivity();
        } else {
            presenter.getData();
        }

    }

    /**
     * The dialog shown here is closed in setActivityList when data arrives.
     */
    public void showLoading() {
        Dialog.showProgressingDialog(getActivity());
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public NewHomePresenter createPresenter() {

        return new NewHomePresenter();
    }

    @Override
    public void onRefresh() {
        presenter.getData();
    }

    @Override
    public void setActivityList(ActivityInfo data) {
        activityInfo = data;

        // Runs on every successful load, including refreshes.
        BaseApp.getInstance().setSplashShow(true);
        Dialog.dismissProgressDialog();

        // Only the first fixed banner is shown; a null or empty list leaves ivAd as it was.
        if (data.getFixed_banner() != null && data.getFixed_banner().size() > 0)
            GlideUtils.lImg(getActivity(), data.getFixed_banner().get(0).getUrl(), ivAd);

        // The cast requires getActivity() to return an ArrayList; any other List type throws
        // ClassCastException here.
        homeGalleryAdapter.setData((ArrayList<ActivityInfo.ActivityBean>) data.getActivity());
        cardScaleHelper.initWidth();


        // Each load installs a fresh adapter and delegate, replacing those set by the previous
        // load.
        bannerHome.setAdapter(new BGABanner.Adapter<ImageView, ActivityInfo.DoingsBannerBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, ActivityInfo.DoingsBannerBean model, int position) {
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);

                GlideUtils.lImgRound(getContext(), model.getUrl(), itemView, 10);
            }
        });
        bannerHome.setData(data.getDoings_banner(), null);
        // 6000 ms gives six seconds between automatic slides.
        bannerHome.setAutoPlayInterval(6000);
        bannerHome.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                ActivityInfo.DoingsBannerBean info = ((ActivityInfo.DoingsBannerBean) model);
                // A null model gives nothing to open, so the tap is ignored.
                if (info == null) return;
                // A non-empty H5 URL takes precedence and is passed to WebviewActivity under the
                // key "from"; only when it is empty is the Android URL used.
                if (!TextUtils.isEmpty(info.getH5_url())) {
                    UiSwitch.bundle(getActivity(), WebviewActivity.class, new BUN().putString("from", info.getH5_url()).ok());
                } else {
                    StringUtil.handleUrl(getActivity(), info.getAndroid_url());
                }
            }
        });

    }


    @OnClick({R.id.iv_message, R.id.iv_ad, R.id.tv_see_more, R.id.tv_recommend_activity})
    public void onViewClicked(View view) {
        // activityInfo is null until setActivityList first runs, so every bound view ignores taps
        // before then.
        if (activityInfo == null) return;
        switch (view.getId()) {
            case R.id.iv_message:

                UiSwitch.single(getActivity(), MessageActivity.class);
                break;

            case R.id.iv_ad:
                // Follows the same rule as the banner delegate, applied to the first fixed banner
                // entry; ids without a case fall through with no action.
                if (activityInfo.getFixed_banner() != null && activityInfo.getFixed_banner().size() > 0) {
                    if (!TextUtils.isEmpty(((ActivityInfo.FixedBannerBean) activityInfo.getFixed_banner().get(0)).getH5_url())) {
                        UiSwitch.bundle(getActivity(), WebviewActivity.class, new BUN().putString("from", ((ActivityInfo.FixedBannerBean) activityInfo.getFixed_banner().get(0)).getH5_url()).ok());
                    } else {
                        StringUtil.handleUrl(getActivity(), ((ActivityInfo.FixedBannerBean) activityInfo.getFixed_banner().get(0)).getAndroid_url());
                    }
                }
                break;

        }
    }


}
