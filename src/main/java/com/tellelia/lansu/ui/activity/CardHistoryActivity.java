/*
 * Shows the card coupon history as three swipeable tabs, used, expired and given, each backed by
 * its own fragment, with a sliding tab strip kept in step with the ViewPager.
 */
package com.tellelia.lansu.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.jaeger.library.StatusBarUtil;
import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.base.BaseActivity;
import com.tellelia.lansu.ui.fragment.CardExpiredFragment;
import com.tellelia.lansu.ui.fragment.CardGivenFragment;
import com.tellelia.lansu.ui.fragment.CardUsedFragment;
import com.tellelia.lansu.ui.mvp.presenter.CardHistoryPresenter;
import com.tellelia.lansu.ui.mvp.view.CardHistoryView;
import com.torverio.common.mvp.TAB;
import com.torverio.common.ui.FragmentAdapter;
import com.torverio.utils.AList;
import com.torverio.utils.BUN;

import java.util.ArrayList;

/**
 * 卡券历史记录
 */
public class CardHistoryActivity extends BaseActivity<CardHistoryPresenter> implements CardHistoryView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tab_card_history)
    SlidingTabLayout tabCardHistory;
    @BindView(R.id.vp_card_history)
    ViewPager vpCardHistory;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private FragmentAdapter fragmentAdapter;

    @Override
    protected void initThings(Bundle savedInstanceState) {

        // The order of the tabs here sets both the page order and the titles the strip displays;
        // each TAB pairs a title string, a new fragment instance and the bundle built by BUN.
        ArrayList<TAB> tabs = new AList<TAB>()
                .add(new TAB(getString(R.string.have_been_used), new CardUsedFragment(), new BUN().putString("", "").ok()))
                .add(new TAB(getString(R.string.expired), new CardExpiredFragment(), new BUN().putString("", "").ok()))
                .add(new TAB(getString(R.string.have_been_given), new CardGivenFragment(), new BUN().putString("", "").ok()))
                .ok();
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), tabs);
        vpCardHistory.setAdapter(fragmentAdapter);
        // A limit of 3 covers the two other pages, so all three fragments stay created once built
        // instead of being rebuilt on swipe.
        vpCardHistory.setOffscreenPageLimit(3);
        // Called after setAdapter because the tab strip builds its titles from the pager's
        // adapter.
        tabCardHistory.setViewPager(vpCardHistory);
    }


    @Override
    public CardHistoryPresenter createPresenter() {
        return new CardHistoryPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_card_history;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Closes the screen directly and returns to whichever screen opened it.
        finish();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Applies the same translucent status bar as the coupon purchase screen, offsetting
        // rlTitle below the status bar.
        StatusBarUtil.setTranslucentForImageView(this, 1, rlTitle);
    }
}
