/*
 * Runs the invitation screen: it shows the stored user id as an invite code, lets the user share
 * or save an image of the invitation layout, and hosts two invitation lists on swipeable tabs.
 * initThings asks the presenter for the banner, builds the tab pages and caches the clipboard
 * service. The presenter answers through getBanner, which loads the background image and draws a
 * QR code whose link carries the user name and id. onViewClicked routes each tap to one action.
 */
package com.tellelia.lansu.ui.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.githang.statusbar.StatusBarCompat;
import com.jaeger.library.StatusBarUtil;
import com.tellelia.lansu.R;
import com.tellelia.lansu.SpManage;
import com.tellelia.lansu.ui.adapter.MyPagerAdapter;
import com.tellelia.lansu.ui.base.BaseActivity;
import com.tellelia.lansu.ui.fragment.FriendInvitationFFragment;
import com.tellelia.lansu.ui.fragment.MyInvitationFFragment;
import com.tellelia.lansu.ui.mvp.model.BannerInfo;
import com.tellelia.lansu.ui.mvp.presenter.InviteUserPresenter;
import com.tellelia.lansu.ui.mvp.view.InviteUserView;
import com.tellelia.lansu.utils.SaveLocalUtils;
import com.tellelia.lansu.utils.ZXingUtils;
import com.tellelia.lansu.wechat.WeChatUtil;
import com.torverio.utils.BUN;
import com.torverio.utils.SPUtil;
import com.torverio.utils.Toasts;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.UiUtils;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.utils.permission.OnGrantCallBack;

import java.util.ArrayList;

public class InviteUserActivity extends BaseActivity<InviteUserPresenter> implements InviteUserView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_bar_code)
    ImageView ivBarCode;
    @BindView(R.id.ll_wx_friend)
    LinearLayout llWxFriend;
    @BindView(R.id.ll_wx_circle)
    LinearLayout llWxCircle;
    @BindView(R.id.ll_save_picture)
    LinearLayout llSavePicture;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tab_invite)
    SlidingTabLayout tabInvite;
    @BindView(R.id.vp_invite)
    ViewPager vpInvite;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.rl_qr_code)
    RelativeLayout rlQrCode;
    @BindView(R.id.iv_bg_code)
    ImageView ivBgCode;
    /**
     * Filled in matching order in initThings: index 0 is MyInvitationFFragment and its title,
     * index 1 is FriendInvitationFFragment and its title.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> title = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    private ClipboardManager cm;
    /**
     * QR code drawn in getBanner; it stays null until a banner with at least one item arrives.
     */
    private Bitmap bitmap;
    /**
     * User id from preferences; it is the shown invite code, the copied text and the leader_id in
     * the QR link.
     */
    private String id;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        //获取邀请背景
        presenter.getBanner();
        mFragments.add(new MyInvitationFFragment());
        mFragments.add(new FriendInvitationFFragment());
        title.add("我的邀请");
        title.add("好友邀请");
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, title);
        vpInvite.setAdapter(mAdapter);
        // The tab strip is attached only after the pager has its adapter, because setViewPager
        // reads the pages from that adapter.
        tabInvite.setViewPager(vpInvite);

        //获取自己 的邀请码
        id = SPUtil.getString(SpManage.USER_ID);
        tvInviteCode.setText("我的邀请码：" + id);

        // Cached here so the copy action can reuse it.
        cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public InviteUserPresenter createPresenter() {
        return new InviteUserPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_invite_user;
    }

    @OnClick({R.id.iv_back, R.id.tv_rule, R.id.ll_wx_friend, R.id.ll_wx_circle, R.id.ll_save_picture, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rule:
                // The rule page opens in WebviewActivity, with its address passed under the key
                // "from".
                UiSwitch.bundle(this, WebviewActivity.class,
                        new BUN()
                                .putString("from", String.format("https://webapp.shop.example/app/Set.html?id=%s", "57"))
                                .ok());
                break;
            case R.id.ll_wx_friend:
                // The snapshot is taken from rlQrCode at tap time, so it holds whatever background
                // and QR code have loaded so far; the two share buttons differ only in the mode
                // argument, 1 here and 2 below.
                new WeChatUtil().init(this).shareImage(SaveLocalUtils.setCreateBitmap(rlQrCode), 1);
                break;
            case R.id.ll_wx_circle:
                new WeChatUtil().init(this).shareImage(SaveLocalUtils.setCreateBitmap(rlQrCode), 2);
                break;

            case R.id.tv_copy:
                // The copied text is the bare id, without the prefix shown in tvInviteCode.
                ClipData clip = ClipData.newPlainText("label", id);
                cm.setPrimaryClip(clip);
                Toasts.toast(this, "已复制邀请码到剪贴板");
                break;
            case R.id.ll_save_picture:
                // Saving runs only in onGranted, after both storage permissions are granted; the
                // file name is "loc" plus the current milliseconds, so each save gets a new name.
                checkPer(this, new OnGrantCallBack() {
                    @Override
                    public void onGranted() {
                        SaveLocalUtils.saveBmp2Gallery(InviteUserActivity.this.getContext(), SaveLocalUtils.setCreateBitmap(rlQrCode), "loc" + System.currentTimeMillis());
                        Toasts.toast(InviteUserActivity.this.getContext(), "已保存到相册了");
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Offsets the title bar below a translucent status bar drawn over the image; the second
        // argument is the alpha.
        StatusBarUtil.setTranslucentForImageView(this, 1, rlTitle);

        // Alpha 00 makes the status bar fully transparent.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    @Override
    public void getBanner(BannerInfo info) {
        // Only the first banner item is used; with an empty list the background and QR code stay
        // unset.
        if (info.content.size()>0){
            GlideUtils.lImg(this,info.content.get(0).url,ivBgCode);
            // The user name is URL-encoded before it goes into the link, and the 60 dp size is
            // converted to pixels for this screen.
            bitmap = ZXingUtils.createQRCode(String.format("https://webapp.shop.example/app/invitation.html?name=%s&leader_id=%s", Uri.encode(SPUtil.getString(SpManage.USER_NAME)),id), UiUtils.dp2Px(this, 60));
             ivBarCode.setImageBitmap(bitmap);
        }
    }

}
