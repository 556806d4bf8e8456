/*
 * Builds the home tab: an auto-playing banner, a horizontal activity card gallery, a fixed row of
 * four hotel regions, a notes list that does not scroll itself, and entry tiles for cards, shop,
 * hotels, invitations and messages. initListeners creates the adapters and layout managers.
 * initThings sends a user with no stored token to login, and otherwise asks HomePresenter for
 * data. The result returns through setActivityList, which relies on those adapters to fill the
 * banner, gallery and notes and also stores two flags through SPUtil. onRefresh repeats the
 * request, and newInstance keeps one shared instance in a static field.
 */
package com.tellelia.lansu.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.tellelia.lansu.R;
import com.tellelia.lansu.SpManage;
import com.tellelia.lansu.ui.activity.InviteUserActivity;
import com.tellelia.lansu.ui.activity.MainActivity;
import com.tellelia.lansu.ui.activity.MessageActivity;
import com.tellelia.lansu.ui.activity.NewBuyCardsActivity;
import com.tellelia.lansu.ui.activity.WebviewActivity;
import com.tellelia.lansu.ui.adapter.HomeGalleryAdapter;
import com.tellelia.lansu.ui.adapter.HomeNotesAdapter;
import com.tellelia.lansu.ui.adapter.HotelAdapter;
import com.tellelia.lansu.ui.base.BaseFragment;
import com.tellelia.lansu.ui.mvp.model.HomeInfo;
import com.tellelia.lansu.ui.mvp.model.HotelBean;
import com.tellelia.lansu.ui.mvp.presenter.HomePresenter;
import com.tellelia.lansu.ui.mvp.view.HomeView;
import com.tellelia.lansu.ui.widget.recyclerview.CardScaleHelper;
import com.tellelia.lansu.ui.widget.recyclerview.SpeedRecyclerView;
import com.tellelia.lansu.utils.CustomDividerItemDecoration;
import com.torverio.common.BaseApp;
import com.torverio.utils.BUN;
import com.torverio.utils.SPUtil;
import com.torverio.utils.StringUtil;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.UiUtils;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.widget.Dialog;
import com.torverio.widget.TextImageView;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class NewHomeFragment extends BaseFragment<HomePresenter> implements HomeView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Shared instance: created on the first newInstance call and reused afterwards.
     */
    private static NewHomeFragment fragment;

    public static NewHomeFragment newInstance() {
        if (fragment == null) {
            fragment = new NewHomeFragment();
        }
        return fragment;
    }


    @BindView(R.id.banner_home)
    BGABanner bannerHome;
    @BindView(R.id.rl_lansu_card)
    RelativeLayout rlLansuCard;
    @BindView(R.id.rl_point_shop)
    RelativeLayout rlPointShop;
    @BindView(R.id.rl_hotel)
    RelativeLayout rlHotel;
    @BindView(R.id.rl_invitation_friend)
    RelativeLayout rlInvitationFriend;
    @BindView(R.id.rl_recommend_activity)
    RelativeLayout rlRecommendActivity;
    @BindView(R.id.rv_recommend_activity)
    SpeedRecyclerView rvRecommendActivity;
    @BindView(R.id.rl_recommend_hotel)
    RelativeLayout rlRecommendHotel;

    @BindView(R.id.rl_recommend_notes)
    RelativeLayout rlRecommendNotes;

    @BindView(R.id.rv_recommend_hotel)
    RecyclerView rvRecommendHotel;
    @BindView(R.id.rv_recommend_notes)
    RecyclerView rvRecommendNotes;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_message)
    public TextView tvMessage;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.tv_see_more_hotel)
    TextImageView tvSeeMoreHotel;
    @BindView(R.id.tv_see_more_activity)
    TextImageView tvSeeMoreActivity;
    @BindView(R.id.tv_see_more_notes)
    TextImageView tvSeeMoreNotes;

    private HomeGalleryAdapter homeGalleryAdapter;
    private HotelAdapter hotelAdapter;
    private HomeNotesAdapter homeNotesAdapter;
    private HomeInfo activityInfo; // 活动列表

    /**
     * Handles card scrolling for the activity gallery. setActivityList resets its position and
     * width after every load.
     */
    private CardScaleHelper cardScaleHelper;

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        // An empty stored token means no signed-in user, so no home data request is sent.
        if (StringUtil.isEmpty(SPUtil.getString(SpManage.USER_TOKEN))) {
            goToLoginActivity();
        }else{
            getP().getData();
        }
    }

    /**
     * Shows a progress dialog; the dismiss happens in setActivityList once data arrives.
     */
    public void showLoading(){
        Dialog.showProgressingDialog(getActivity());
    }

    @Override
    public void initListeners() {
        homeGalleryAdapter = new HomeGalleryAdapter(getActivity());
        // Horizontal layout, so activity cards sit side by side.
        rvRecommendActivity.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvRecommendActivity.setAdapter(homeGalleryAdapter);

        // 活动卡片滚动
        cardScaleHelper = new CardScaleHelper();
        // Attached after the adapter and layout manager are in place on the same RecyclerView.
        cardScaleHelper.attachToRecyclerView(rvRecommendActivity);

        hotelAdapter = new HotelAdapter(getActivity());
        rvRecommendHotel.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvRecommendHotel.setAdapter(hotelAdapter);

        // The hotel row is built locally rather than from server data: four entries (Japan, South
        // Korea, Italy, France), each with a drawable and a label.
        ArrayList<HotelBean> hotelList = new ArrayList<>();
        hotelList.add(new HotelBean(R.drawable.ic_japan, "日本"));
        hotelList.add(new HotelBean(R.drawable.ic_south_korea, "韩国"));
        hotelList.add(new HotelBean(R.drawable.ic_italy, "意大利"));
        hotelList.add(new HotelBean(R.drawable.ic_french, "法国"));
        hotelAdapter.setData(hotelList);

        // Adds 6 dp of spacing, converted to pixels for the device, between horizontal hotel
        // items.
        rvRecommendHotel.addItemDecoration(
                new CustomDividerItemDecoration(
                        getActivity(),
                        LinearLayoutManager.HORIZONTAL,
                        UiUtils.dp2Px(getActivity(), 6), 0)
        );

        // The notes adapter receives the presenter as well as the context.
        homeNotesAdapter = new HomeNotesAdapter(getActivity(), presenter);
        // Overriding canScrollVertically to false stops this list from scrolling vertically on its
        // own.
        rvRecommendNotes.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvRecommendNotes.setAdapter(homeNotesAdapter);

    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_home_new;
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void onRefresh() {
        presenter.getData();
    }

    @Override
    public void setActivityList(final HomeInfo activityInfo) {
        this.activityInfo = activityInfo;
        // Sets the app-wide splash flag to true on every successful load.
        BaseApp.getInstance().setSplashShow(true);
        Dialog.dismissProgressDialog();
        // The cast requires activity.value to be an ArrayList at runtime.
        homeGalleryAdapter.setData((ArrayList<HomeInfo.ActivityBean.ValueBeanXX>) activityInfo.activity.value);
        // Resets the gallery to index 1 (the second card) before recalculating widths, so each
        // load starts at the same card.
        cardScaleHelper.setCurrentItemPos(1);
        cardScaleHelper.initWidth();

        // Persists has_game and is_leader as strings so they can be read later through SPUtil
        // under the SpManage keys.
        SPUtil.putString(SpManage.HAS_GAME, activityInfo.has_game);
        SPUtil.putString(SpManage.USER_LEADER, activityInfo.is_leader);

        // A new banner adapter is set on every load; each page image is stretched to the item
        // bounds with FIT_XY and given corner radius 10.
        bannerHome.setAdapter(new BGABanner.Adapter<ImageView, HomeInfo.BannerBean.ValueBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, HomeInfo.BannerBean.ValueBean model, int position) {
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideUtils.lImgRound(getContext(), model.url, itemView, 10);
            }
        });
        // The null second argument means no tip text for the pages.
        bannerHome.setData(activityInfo.banner.value, null);
        // 6 * 1000 ms gives a six-second gap between automatic page turns.
        bannerHome.setAutoPlayInterval(6*1000);
        bannerHome.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                HomeInfo.BannerBean.ValueBean data = (HomeInfo.BannerBean.ValueBean) model;
                // A null model ends the click without action.
                if (data == null) {
                    return;
                }
                // A non-empty h5_url wins and opens WebviewActivity with it under "from". Only
                // when h5_url is empty or null is android_url passed to StringUtil.handleUrl.
                if(!TextUtils.isEmpty(data.h5_url)){
                    UiSwitch.bundle(getActivity(), WebviewActivity.class, new BUN()
                            .putString("from", data.h5_url).ok());
                }else{
                    StringUtil.handleUrl(getActivity(), data.android_url);
                }
            }
        });

        // Notes come from the same response, under twitter.value.
        homeNotesAdapter.setData(activityInfo.twitter.value);
    }


    @OnClick({R.id.rl_lansu_card, R.id.rl_point_shop, R.id.rl_hotel, R.id.rl_invitation_friend, R.id.rl_message,
            R.id.tv_see_more_hotel, R.id.tv_see_more_activity, R.id.tv_see_more_notes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_lansu_card:
                UiSwitch.single(getActivity(), NewBuyCardsActivity.class);
                break;
            // The see-more link and the hotel tile open the same hotel web page in
            // WebviewActivity.
            case R.id.tv_see_more_hotel:
            case R.id.rl_hotel:
                UiSwitch.bundle(getActivity(), WebviewActivity.class, new BUN()
                        .putString("from", "https://webapp.company.example/site/hotel.html").ok());
                break;
            case R.id.rl_point_shop:
                // The point shop opens as a web page, with its address under key "from".
                UiSwitch.bundle(getActivity(), WebviewActivity.class, new BUN()
                        .putString("from", "https://webapp.company.example/site-shop/index.html").ok());
                break;
            case R.id.rl_invitation_friend:
                UiSwitch.single(getActivity(), InviteUserActivity.class);
                break;
            case R.id.tv_see_more_activity:
                // Switches tabs through the static MainActivity.instance, calling onTabSelected
                // and moving the bottom bar to tab 1 so the two stay in step.
                MainActivity.instance.onTabSelected(1);
                MainActivity.instance.bottomNaviBar.selectTab(1);
                break;
            case R.id.tv_see_more_notes:
                // The same two-step switch as above, but for tab 2.
                MainActivity.instance.onTabSelected(2);
                MainActivity.instance.bottomNaviBar.selectTab(2);
                break;
            case R.id.rl_message:
                UiSwitch.single(getActivity(), MessageActivity.class);
                break;
            // Ids not listed take no action.
            default:
        }
    }

}
