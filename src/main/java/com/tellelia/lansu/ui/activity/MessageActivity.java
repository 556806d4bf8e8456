/*
 * Message screen with two tabs, system messages and platform notices, each a fragment shown in
 * vpMessage with tabMessage as the tab strip.
 */
package com.tellelia.lansu.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.base.BaseActivity;
import com.tellelia.lansu.ui.fragment.PlatformMsgFragment;
import com.tellelia.lansu.ui.fragment.SystemMsgFragment;
import com.tellelia.lansu.ui.mvp.presenter.MessagePresenter;
import com.tellelia.lansu.ui.mvp.view.MessageView;
import com.torverio.common.mvp.TAB;
import com.torverio.common.ui.FragmentAdapter;
import com.torverio.utils.AList;
import com.torverio.utils.BUN;
import com.torverio.widget.TitleBar;

import java.util.ArrayList;

public class MessageActivity extends BaseActivity<MessagePresenter> implements MessageView {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_message)
    SlidingTabLayout tabMessage;
    @BindView(R.id.vp_message)
    ViewPager vpMessage;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // FragmentAdapter receives the TAB list built with AList, each entry pairing a title
        // string with its fragment and a bundle from BUN; the order of the add calls sets the tab
        // order.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), new AList<TAB>().add(new TAB(getString(R.string.system_message), new SystemMsgFragment(), new BUN().putString("", "").ok())).add(new TAB(getString(R.string.platform_to_inform), new PlatformMsgFragment(), new BUN().putString("", "").ok()))
                .ok()
        );
        vpMessage.setAdapter(fragmentAdapter);
        // The adapter is set first because SlidingTabLayout builds its tabs from the pager's
        // adapter.
        tabMessage.setViewPager(vpMessage);

    }

    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter();
    }


}
