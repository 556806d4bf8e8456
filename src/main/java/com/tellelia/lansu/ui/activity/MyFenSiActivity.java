/*
 * Shows a list of fans, loaded by MyFenSiPresenter and drawn by MyFenSiAdapter, inside the shared
 * RVActivity list screen. Setup requests the first load only after the base screen has been
 * initialised. A tap on a row hands that row's user_id to TaConditionActivity. The status bar is
 * made see-through over the top layout.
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
import com.tellelia.lansu.ui.adapter.MyFenSiAdapter;
import com.tellelia.lansu.ui.base.RVActivity;
import com.tellelia.lansu.ui.mvp.model.PraisePerson;
import com.tellelia.lansu.ui.mvp.presenter.MyFenSiPresenter;
import com.tellelia.lansu.ui.mvp.view.MyFenSiView;
import com.umeng.analytics.MobclickAgent;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.TitleBar;

/**
 * Lists the fans (PraisePerson rows) through the RVActivity list; tapping an entry opens TaConditionActivity
 * for that user.
 */
public class MyFenSiActivity extends RVActivity<MyFenSiPresenter> implements MyFenSiView {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Never reassigned here, so getParams_2 always hands the base list an empty string.
     */
    private String params = new String();

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The base setup runs first; the presenter's first load is requested only after it.
        super.initThings(savedInstanceState);
        presenter.requestFirstRefresh();
        titleBar.setView(this);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BaseAdapter getAdapter() {
        // A new adapter is built on each call, bound to the current context.
        return new MyFenSiAdapter(getContext());
    }

    @Override
    public void onItemClick(int position, Object o, View view) {
        // The analytics event is logged before the screen switch starts.
        MobclickAgent.onEvent(getContext(),"Need_Dynamic4");
        // The rows are PraisePerson (the friend list answer). The
        // target reads the id under the key "user_id".
        UiSwitch.bundle(getContext(), TaConditionActivity.class, new BUN().putString("user_id", ((PraisePerson) o).user_id).ok());
    }

    @Override
    public Object getParams_2() {
        return params;
    }

    @Override
    public MyFenSiPresenter createPresenter() {
        return new MyFenSiPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_fen_si;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Alpha 1 makes the bar almost fully see-through, and ll is offset so its content sits
        // below the bar.
        StatusBarUtil.setTranslucentForImageView(this, 1, ll);
        // In ARGB the 00 alpha makes this colour fully transparent, so the layout shows through
        // the bar.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }
}
