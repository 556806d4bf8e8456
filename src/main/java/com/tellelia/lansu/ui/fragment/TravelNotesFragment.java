/*
 * Hosts a two-page ViewPager of DynamicShowFragment and VideoFragment under a SlidingTabLayout,
 * below a title bar with the user's avatar, a button that opens ReleaseDynamicActivity, and a
 * message badge. The avatar comes from the locally stored USER_AVATAR value. It is loaded at setup
 * and again each time the fragment is shown, while hiding the fragment pauses video playback.
 * Clicks on the three header views go through onViewClicked, and getMsgNum updates the badge from
 * an unread count.
 */
package com.tellelia.lansu.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.flyco.tablayout.SlidingTabLayout;
import com.tellelia.lansu.R;
import com.tellelia.lansu.SpManage;
import com.tellelia.lansu.ui.activity.MessageActivity;
import com.tellelia.lansu.ui.activity.PersonsConditionActivity;
import com.tellelia.lansu.ui.activity.ReleaseDynamicActivity;
import com.tellelia.lansu.ui.adapter.MyPagerAdapter;
import com.tellelia.lansu.ui.base.BaseFragment;
import com.tellelia.lansu.ui.mvp.model.MsgNumBean;
import com.tellelia.lansu.ui.mvp.presenter.TravelNotesPresenter;
import com.tellelia.lansu.ui.mvp.view.TravelNotesView;
import com.torverio.utils.BUN;
import com.torverio.utils.SPUtil;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.glide.GlideUtils;

import java.util.ArrayList;

//旅迹
public class TravelNotesFragment extends BaseFragment<TravelNotesPresenter> implements TravelNotesView {

    private static TravelNotesFragment fragment;
    @BindView(R.id.tv_message)
    public TextView tvMessage;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tab_travel_notes)
    SlidingTabLayout tabTravelNotes;
    @BindView(R.id.vp_travel_notes)
    ViewPager vpTravelNotes;
    private String params = new String();
    private MyPagerAdapter mAdapter;
    /**
     * mFragments and title are parallel lists. Index 0 pairs DynamicShowFragment with the first
     * tab title and index 1 pairs VideoFragment with the second, so adding a page means adding to
     * both lists in the same order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> title = new ArrayList<>();

    public static TravelNotesFragment newInstance() {
        if (fragment == null) {
            fragment = new TravelNotesFragment();
        }
        return fragment;
    }

    @Override
    protected void initThings(View rootView, Bundle savedInstanceState) {
        title.add("游记");
        title.add("视频");
        mFragments.add(new DynamicShowFragment());
        mFragments.add(new VideoFragment());
        // getChildFragmentManager makes the pages children of this fragment. The tab strip is
        // attached only after the pager has its adapter, because setViewPager reads the page
        // titles from that adapter.
        mAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments, title);
        vpTravelNotes.setAdapter(mAdapter);
        tabTravelNotes.setViewPager(vpTravelNotes);
        //本地头像
        String userAvatar = SPUtil.getString(SpManage.USER_AVATAR);
        GlideUtils.lImg(getActivity(), userAvatar, ivAvatar, true);
    }

    @Override
    public void initListeners() {

    }


    @Override
    public int provideLayoutId() {
        return R.layout.fragment_travel_notes;
    }

    @Override
    public TravelNotesPresenter createPresenter() {
        return new TravelNotesPresenter();
    }


    @OnClick({R.id.iv_avatar, R.id.iv_photo, R.id.rl_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                // Opens PersonsConditionActivity with type set to 3; the other two cases open
                // their screens with no extras.
                UiSwitch.bundle(getContext(), PersonsConditionActivity.class, new BUN().putString("type", "3").ok());
                break;
            case R.id.rl_message:
                UiSwitch.single(getActivity(), MessageActivity.class);
                break;
            case R.id.iv_photo:
                UiSwitch.single(getActivity(), ReleaseDynamicActivity.class);
                break;
        }
    }

    /**
     * Runs when a show or hide transaction toggles this fragment. Coming back re-reads the stored
     * avatar so that a change saved elsewhere appears, and leaving pauses video playback.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //本地头像
            String userAvatar = SPUtil.getString(SpManage.USER_AVATAR);
            GlideUtils.lImg(getActivity(), userAvatar, ivAvatar, true);
        } else {
            JzvdStd.goOnPlayOnPause();
        }
    }


    @Override
    public void getMsgNum(MsgNumBean msgNumBean) {
        if (msgNumBean.read_num == 0) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(String.valueOf(msgNumBean.read_num));
        }
    }

    @Override
    public void onRefresh() {

    }

}
