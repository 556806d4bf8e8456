/*
 * Shows the current user's invitation screen: a header with avatar, name, level, counts and invite
 * code, and a list of invited users below it. initThings and onRefresh each ask the presenter for
 * both parts. The header data comes back through getInfo and the list through getInvitationList.
 * getInfo keeps the header data in myInvitationUserBean, and the copy button reads its id to put
 * it on the clipboard.
 */
package com.tellelia.lansu.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.adapter.MyInvitationAdapter;
import com.tellelia.lansu.ui.base.BaseActivity;
import com.tellelia.lansu.ui.mvp.model.MyInvitation;
import com.tellelia.lansu.ui.mvp.model.MyInvitationUserBean;
import com.tellelia.lansu.ui.mvp.presenter.MyInvitationPresenter;
import com.tellelia.lansu.ui.mvp.view.MyInvitationView;
import com.torverio.utils.Toasts;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.widget.RoundImageView;
import com.torverio.widget.TitleBar;
import com.torverio.widget.shapview.RectTextView;

import java.util.ArrayList;
import java.util.List;

public class MyInvitationActivity extends BaseActivity<MyInvitationPresenter> implements MyInvitationView {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_copy)
    RectTextView tvCopy;
    @BindView(R.id.tv_member_level)
    TextView tvMemberLevel;
    @BindView(R.id.tv_year_card)
    TextView tvYearCard;
    @BindView(R.id.tv_normal_user)
    TextView tvNormalUser;
    @BindView(R.id.tv_point_freeze)
    TextView tvPointFreeze;
    @BindView(R.id.iv_avatar)
    RoundImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_my_invitation)
    TextView tvMyInvitation;
    @BindView(R.id.rv_invitation)
    RecyclerView rvInvitation;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private MyInvitationAdapter adapter;
    private ClipboardManager cm;
    /**
     * Null until getInfo first runs, and while it is null the copy button does nothing.
     */
    private MyInvitationUserBean myInvitationUserBean;
    private String params = new String();

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // The clipboard service is fetched once here and reused by every copy tap.
        cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        presenter.getMineInvitation();
        presenter.getData();
        adapter = new MyInvitationAdapter(this);
        rvInvitation.setLayoutManager(new LinearLayoutManager(this));
        rvInvitation.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The swipe spinner is stopped right away, not when the new data arrives.
        refreshLayout.setRefreshing(false);
        presenter.getMineInvitation();
        presenter.getData();

    }

    @Override
    public void initListeners() {
    }

    @Override
    public MyInvitationPresenter createPresenter() {
        return new MyInvitationPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_invitation;
    }


    @OnClick(R.id.tv_copy)
    public void onViewClicked() {
        // Nothing to copy until the invitation info has been loaded
        if (myInvitationUserBean == null) {
            return;
        }
        // "label" is only the clip's description; the copied text is the invite id, and a toast
        // confirms the copy.
        ClipData clipData = ClipData.newPlainText("label", myInvitationUserBean.id);
        cm.setPrimaryClip(clipData);
        Toasts.toast(this, "已复制邀请码到剪贴板");
    }

    @Override
    public void getInfo(MyInvitationUserBean mineInvitationUserBean) {
        // The header data is stored before the views are filled, so the copy button works from
        // this point on.
        myInvitationUserBean = mineInvitationUserBean;
        GlideUtils.lImg(this, mineInvitationUserBean.avatar, ivAvatar, true);
        tvMemberLevel.setText(mineInvitationUserBean.user_level_zn);
        tvName.setText(mineInvitationUserBean.nickname);
        tvPointFreeze.setText(mineInvitationUserBean.dj_points);
        tvNormalUser.setText(mineInvitationUserBean.level_0_num);
        tvYearCard.setText(mineInvitationUserBean.level_2_num);
        // The same id that the copy button puts on the clipboard is shown here after a fixed
        // prefix.
        tvMyInvitation.setText("我的邀请码：" + mineInvitationUserBean.id);
    }

    @Override
    public void getInvitationList(List<MyInvitation> list) {
        // The presenter's list must really be an ArrayList, since it is cast to one before it
        // reaches setData.
        adapter.setData((ArrayList) list);
    }
}
