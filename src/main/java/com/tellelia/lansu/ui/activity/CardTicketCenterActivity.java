/*
 * Serves as a hub for the user's card coupons, with two tabs, tour tickets and mileage, whose
 * titles show their counts. The counts come from CardTicketCenterPresenter.getCardCount, requested
 * on every onResume and again whenever the RxBus tag card_ticket_refresh fires. The presenter
 * delivers them to getCardCount(CardCouponCountBean), which rewrites the tab titles. Bottom links
 * open BuyCouponsActivity and CardHistoryActivity.
 */
package com.tellelia.lansu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.jaeger.library.StatusBarUtil;
import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.base.BaseActivity;
import com.tellelia.lansu.ui.fragment.MileageFragment;
import com.tellelia.lansu.ui.fragment.TourTicketFragment;
import com.tellelia.lansu.ui.mvp.model.CardCouponCountBean;
import com.tellelia.lansu.ui.mvp.presenter.CardTicketCenterPresenter;
import com.tellelia.lansu.ui.mvp.view.CardTicketCenterView;
import com.torverio.common.mvp.TAB;
import com.torverio.common.ui.FragmentAdapter;
import com.torverio.utils.AList;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;

import java.util.ArrayList;

/**
 * 卡券中心
 */
public class CardTicketCenterActivity extends BaseActivity<CardTicketCenterPresenter> implements CardTicketCenterView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.card_bottom)
    CardView cardBottom;
    @BindView(R.id.tab_card_center)
    SlidingTabLayout tabCardCenter;
    @BindView(R.id.vp_message)
    ViewPager vpMessage;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_card_history)
    LinearLayout llCardHistory;
    @BindView(R.id.ll_buy_coupon)
    LinearLayout llBuyCoupon;
    private FragmentAdapter fragmentAdapter;


    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The fragments are built before the tab list and kept in fields, so the fields and the
        // pager refer to the same instances.
        tourTicketFragment = new TourTicketFragment();
        mileageFragment = new MileageFragment();
        // Page index follows insertion order: index 0 is tour tickets and index 1 is mileage, and
        // getCardCount relies on this when it picks title views by index.
        ArrayList<TAB> tabs = new AList<TAB>()
                .add(new TAB(getString(R.string.tour_ticket), tourTicketFragment, new BUN().putString("", "").ok()))
                .add(new TAB(getString(R.string.mileage), mileageFragment, new BUN().putString("", "").ok()))
                .ok();
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), tabs);
        vpMessage.setAdapter(fragmentAdapter);
        // With only two pages, a limit of 3 keeps both fragments alive.
        vpMessage.setOffscreenPageLimit(3);
        tabCardCenter.setViewPager(vpMessage);
    }

    private TourTicketFragment tourTicketFragment;
    private MileageFragment mileageFragment;

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in initThings refreshes the counts each time the screen
        // comes back to the front, for example after the purchase screen closes.
        presenter.getCardCount();
    }

    @Override
    public CardTicketCenterPresenter createPresenter() {
        return new CardTicketCenterPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_card_ticket_center;
    }

    @OnClick({R.id.iv_back, R.id.ll_buy_coupon, R.id.ll_card_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_buy_coupon:
                UiSwitch.single(this, BuyCouponsActivity.class);
                break;
            case R.id.ll_card_history:
                UiSwitch.single(this, CardHistoryActivity.class);
                break;
        }
    }


    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageView(this, 1, rlTitle);
    }

    @Override
    public void getCardCount(CardCouponCountBean countBean) {
        // Title views are addressed by position, so they must match the tab order in initThings;
        // type_1 fills the tour ticket title and type_4 fills the mileage title through their
        // format strings.
        tabCardCenter.getTitleView(0).setText(String.format(getString(R.string.tour_ticket_num),countBean.getType_1()));
        tabCardCenter.getTitleView(1).setText(String.format(getString(R.string.mileage_num),countBean.getType_4()));
    }
    /**
     * Any string posted on card_ticket_refresh triggers a fresh count request, and the payload is
     * ignored.
     */
    @Subscribe(tags = {@Tag("card_ticket_refresh")})
    public void handleResult(String payResult) {
        presenter.getCardCount();
    }
}
