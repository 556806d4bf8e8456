/*
 * Shows a list of people in a recycler-based activity, in one of two modes chosen by the launching
 * intent. With the "guanhzu" flag false it starts the presenter's first refresh, and getParams_2
 * exposes twitter_id to the base class. With the flag true it asks the presenter for friends and
 * titles the screen "my attention". Tapping a row logs an analytics event and opens
 * TaConditionActivity for that person's user_id with type "1". The status bar is made translucent
 * over the ll layout and given a fully transparent colour.
 */
package com.tellelia.lansu.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.jaeger.library.StatusBarUtil;
import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.adapter.PraisePersonListAdapter;
import com.tellelia.lansu.ui.base.RVActivity;
import com.tellelia.lansu.ui.mvp.model.PraisePerson;
import com.tellelia.lansu.ui.mvp.presenter.PraisePersonListPresenter;
import com.tellelia.lansu.ui.mvp.view.PraisePersonListView;
import com.umeng.analytics.MobclickAgent;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.TitleBar;

public class PraisePersonListActivity extends RVActivity<PraisePersonListPresenter> implements PraisePersonListView {
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Returned by getParams_2, and stays null when the intent carries no extras or no "twitter_id"
     * key.
     */
    private String twitter_id;
    private boolean guanhzhu;


    @Override
    public void initListeners() {
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        _TitleBar.setView(this);
        // Without extras no request is issued here and the title bar keeps its layout title.
        if (extras != null) {
            twitter_id = extras.getString("twitter_id");
            // getBoolean returns false when the key is missing, which selects the
            // requestFirstRefresh path.
            guanhzhu = extras.getBoolean("guanhzu");
            // The two checks are complementary, so exactly one presenter request runs per launch.
            if (!guanhzhu) presenter.requestFirstRefresh();
            if (guanhzhu) {
                presenter.getFriend();
                _TitleBar.setTitle(getString(R.string.my_attention));
            }
        }
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_praise_person_list;
    }

    @Override
    public PraisePersonListPresenter createPresenter() {
        return new PraisePersonListPresenter();
    }

    @Override
    public BaseAdapter getAdapter() {
        return new PraisePersonListAdapter(getContext());
    }

    @Override
    public void onItemClick(int position, Object value, View view) {
        MobclickAgent.onEvent(getContext(), "Need_Dynamic4");
        // The row value is cast to PraisePerson, so the adapter must supply PraisePerson items or
        // this throws ClassCastException.
        UiSwitch.bundle(getContext(), TaConditionActivity.class, new BUN().putString("user_id", ((PraisePerson) value).user_id).putString("type", "1").ok());
    }

    @Override
    public Object getParams_2() {
        return twitter_id;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Alpha 1 on a 0–255 scale leaves the status bar almost fully see-through, with ll offset
        // beneath it.
        StatusBarUtil.setTranslucentForImageView(this, 1, ll);
        // "#00ffffff" has zero alpha, so the status bar colour is fully transparent.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }
}
