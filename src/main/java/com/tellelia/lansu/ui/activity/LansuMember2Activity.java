/*
 * Shows the member card screen for the current user: the card style, level text, points, coupon
 * count and frozen amount come either from a UserInfoBean passed in the intent extras or from the
 * presenter's getData callback, and a team list is loaded into a RecyclerView. initThings picks
 * the card style from the user level, sets up the clipboard and adapter, and requests the level
 * "1" team list. Clicks open detail screens, copy the invitation code, or switch between the level
 * "1" and level "2" team lists through the presenter. The fields userInfoBean and cm are shared
 * between initThings, the presenter callbacks and the click handler.
 */
package com.tellelia.lansu.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.tellelia.lansu.R;
import com.tellelia.lansu.SpManage;
import com.tellelia.lansu.ui.adapter.MyTeamAdapter;
import com.tellelia.lansu.ui.base.BaseActivity;
import com.tellelia.lansu.ui.mvp.model.MyTeamBean;
import com.tellelia.lansu.ui.mvp.model.UserInfoBean;
import com.tellelia.lansu.ui.mvp.presenter.LansuMember2Presenter;
import com.tellelia.lansu.ui.mvp.view.LansuMember2View;
import com.torverio.utils.BUN;
import com.torverio.utils.SPUtil;
import com.torverio.utils.Toasts;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.DialogHelper;
import com.torverio.widget.shapview.RectButton;
import com.torverio.widget.shapview.RectLinearLayout;
import com.torverio.widget.shapview.RectRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class LansuMember2Activity extends BaseActivity<LansuMember2Presenter> implements LansuMember2View {
    @BindView(R.id.line)
    View line;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_arrow_right1)
    ImageView ivArrowRight1;
    @BindView(R.id.ll_points)
    LinearLayout llPoints;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.tv_points_img)
    TextView tvPointsImg;
    @BindView(R.id.iv_arrow_right2)
    ImageView ivArrowRight2;
    @BindView(R.id.ll_coupon_num)
    LinearLayout llCouponNum;
    @BindView(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @BindView(R.id.tv_coupon_num_img)
    TextView tvCouponNumImg;
    @BindView(R.id.ll_usdt)
    LinearLayout llUsdt;
    @BindView(R.id.tv_usdt)
    TextView tvUsdt;
    @BindView(R.id.rl_bg_member)
    RelativeLayout rlBgMember;
    @BindView(R.id.tv_member_level)
    TextView tvMemberLevel;
    @BindView(R.id.iv_crown)
    ImageView ivCrown;
    @BindView(R.id.tv_invitation_code)
    TextView tvInvitationCode;
    @BindView(R.id.btn_copy)
    RectButton btnCopy;
    @BindView(R.id.ll_invitation_code)
    LinearLayout llInvitationCode;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.rl_become_member)
    RectRelativeLayout rlBecomeMember;
    @BindView(R.id.tv_one_level)
    TextView tvOneLevel;
    @BindView(R.id.tv_two_level)
    TextView tvTwoLevel;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iRecyclerView)
    RecyclerView iRecyclerView;
    @BindView(R.id.rl_distribution_right)
    RectLinearLayout rlDistributionRight;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.ll_try_days_person)
    LinearLayout llTryDaysPerson;
    /**
     * Created in initThings; getTeamList pushes each new list into it.
     */
    private MyTeamAdapter adapter;
    /**
     * Replaced as a whole by each getTeamList callback rather than merged.
     */
    private List<MyTeamBean> myTeamBeans = new ArrayList<>();
    /**
     * Set in initThings; both copy actions in onViewClicked write through it.
     */
    private ClipboardManager cm;
    /**
     * Filled from the "data" extra or by getData; while it is null, the points, frozen-amount and
     * copy-code clicks break out without acting.
     */
    private UserInfoBean userInfoBean;
    private String level;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_lansu_member2;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // With no extras, the else branch shows the gray card and fetches the user from the
        // presenter instead.
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            userInfoBean = bundle.getParcelable("data");
            if (userInfoBean != null) {
                // Only levels "2", "3" and "4" set a style and level text; any other level keeps
                // the layout's default look but still fills the fields below.
                switch (userInfoBean.getUser_level()){
                    case "2":
                        changeStyle(1);
                        tvMemberLevel.setText(userInfoBean.getUser_level_zn());
                        break;
                    case "3":
                        // Current time in seconds, matching val_time; e.g. m = 1000 and val_time =
                        // 1500 give time = 500 > 0, so style 4 with a fresh fetch, while val_time
                        // = 900 gives -100 and style 2.
                        long m=System.currentTimeMillis()/1000;
                        try {
                            long val_time=Integer.parseInt(userInfoBean.getVal_time());
                            long time= val_time-m;
                            if (time>0){
                                changeStyle(4);
                                // The fetch fills the days, date range and member count through
                                // getData, and only style 4 shows that panel.
                                presenter.getUserInfo();
                            }else {
                                changeStyle(2);
                            }
                            // Skipped when parsing throws, so a level "3" user with an unreadable
                            // val_time gets neither a style nor level text.
                            tvMemberLevel.setText(userInfoBean.getUser_level_zn());
                        }catch (Exception e){
                            //有效期无法解析时不处理
                        }
                        break;
                    case "4":
                        changeStyle(3);
                        tvMemberLevel.setText(userInfoBean.getUser_level_zn());
                        break;
                }
                tvPoints.setText(userInfoBean.getPoints());
                tvCouponNum.setText(userInfoBean.getTicket_nums());
                // Here the invitation code comes from the bean's id; getData uses the stored
                // USER_ID instead.
                tvInvitationCode.setText(getString(R.string.my_invitation_code,userInfoBean.getId()));
                tvUsdt.setText(userInfoBean.getDongjie());
            }
        }else{

            // Gray card by default; getData fills the texts once the fetch returns.
            changeStyle(1);

            presenter.getUserInfo();
        }

        cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // The level "1" list is requested first, matching the tab selection set at the end of this
        // method.
        presenter.getTeamList("1");

        adapter = new MyTeamAdapter(this);

        iRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        iRecyclerView.setAdapter(adapter);

        // The two tabs are kept mutually exclusive here and in onViewClicked, so the selected tab
        // always matches the last list requested.
        tvOneLevel.setSelected(true);

        tvTwoLevel.setSelected(false);
    }

    @Override
    public LansuMember2Presenter createPresenter() {
        return new LansuMember2Presenter();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Lets the title bar sit under a translucent status bar.
        StatusBarUtil.setTranslucentForImageView(this, 1, rlTitle);
    }

    @OnClick({R.id.rl_become_member, R.id.tv_one_level, R.id.tv_rule, R.id.ll_coupon_num, R.id.ll_points, R.id.ll_usdt, R.id.tv_two_level, R.id.iv_back, R.id.btn_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_become_member:
                // Hides the two-button row and shows a single confirm button; confirming copies a
                // fixed contact ID to the clipboard and shows a toast.
                DialogHelper.with(getContext()).setContentView(R.layout.dialog_normal)
                        .setGone(R.id.ll_cancel_sure,false)
                        .setGone(R.id.tv_sure,true)
                        .setText(R.id.tv_h1,"客服微信")
                        .setText(R.id.tv_title,"请添加客服微信号<font color='#09A4FF'>service_wx01</font>了解超级节点会员详情",true)
                        .setOnClickListener(R.id.tv_cancel, null)
                        .setOnClickListener(R.id.tv_sure, view1 -> {
                    ClipData mClipData = ClipData.newPlainText("label", "service_wx01");
                    cm.setPrimaryClip(mClipData);
                    Toasts.toast(this, "已复制微信号到剪贴板");
                }).show();
                break;
            case R.id.ll_points:
                //积分详情
                if (userInfoBean == null) break;
                // Passes the points string under the key "points".
                UiSwitch.bundle(this, PointCenterActivity.class, new BUN().putString("points", userInfoBean.getPoints()).ok());
                break;
            case R.id.ll_coupon_num:
                //优惠卡券
                UiSwitch.single(this, CardTicketCenterActivity.class);
                break;
            case R.id.ll_usdt:
                //释放记录
                if (userInfoBean == null) break;
                // Passes getDj_points under "shifang" and getDongjie under "dongjie".
                UiSwitch.bundle(this, USDTActivity.class, new BUN().putString("shifang", userInfoBean.getDj_points()).putString("dongjie", userInfoBean.getDongjie()).ok());
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_copy:
                if (userInfoBean == null) break;
                // Copies the bean's id, the same value shown in the invitation code when the bean
                // came from extras.
                ClipData mClipData = ClipData.newPlainText("label", userInfoBean.getId());
                cm.setPrimaryClip(mClipData);
                Toasts.toast(this, "已复制邀请码到剪贴板");
                break;
            case R.id.tv_one_level:
                //一级
                presenter.getTeamList("1");
                tvOneLevel.setSelected(true);
                tvTwoLevel.setSelected(false);
                break;
            case R.id.tv_two_level:
                //二级
                presenter.getTeamList("2");
                tvOneLevel.setSelected(false);
                tvTwoLevel.setSelected(true);
                break;
            // Opens the web page screen with its address under "from", the page id fixed at "45".
            case R.id.tv_rule:
                //会员权益
                UiSwitch.bundle(this, WebviewActivity.class,
                        new BUN().putString("from", String.format("https://webapp.example/app/Set.html?id=%s"
                                , "45"))
                                .ok());
                break;
        }
    }

    /**
     * 改变会员卡样式
     *
     * @param state 样式编号 1~4
     */
    private void changeStyle(int state) {
        // Visibility is changed only where a case sets it, so a view a case leaves alone keeps its
        // layout default; any number outside 1 to 4 changes nothing. Cases 2 and 4 share colours
        // and differ only in which panels they show.
        switch (state) {
            case 1:
                rlBgMember.setBackground(getResources().getDrawable(R.drawable.ic_member_gray));
                tvMemberLevel.setTextColor(Color.parseColor("#30363C"));
                tvInvitationCode.setTextColor(Color.parseColor("#30363C"));
                btnCopy.setBackgroundColor(Color.parseColor("#6C747C"));
                tvPoints.setTextColor(Color.parseColor("#30363C"));
                tvCouponNum.setTextColor(Color.parseColor("#30363C"));
                tvPointsImg.setTextColor(Color.parseColor("#30363C"));
                tvCouponNumImg.setTextColor(Color.parseColor("#30363C"));
                ivArrowRight1.setImageResource(R.drawable.ic_arrow_right_black2);
                ivArrowRight2.setImageResource(R.drawable.ic_arrow_right_black2);
                // Style 1 leaves the become-member entry visible, unlike the other styles.
                llTryDaysPerson.setVisibility(View.GONE);
                break;
            case 2:
                rlBgMember.setBackground(getResources().getDrawable(R.drawable.ic_member_brown));
                tvMemberLevel.setTextColor(Color.parseColor("#FFFFFF"));
                tvInvitationCode.setTextColor(Color.parseColor("#FFFFFF"));
                btnCopy.setBackgroundColor(Color.parseColor("#A56844"));
                tvPoints.setTextColor(Color.parseColor("#FFFFFF"));
                tvCouponNum.setTextColor(Color.parseColor("#FFFFFF"));
                tvPointsImg.setTextColor(Color.parseColor("#FFFFFF"));
                tvCouponNumImg.setTextColor(Color.parseColor("#FFFFFF"));
                ivArrowRight1.setImageResource(R.drawable.ic_arrow_right_white);
                ivArrowRight2.setImageResource(R.drawable.ic_arrow_right_white);
                llTryDaysPerson.setVisibility(View.GONE);
                rlBecomeMember.setVisibility(View.GONE);
                break;
            case 3:
                rlBgMember.setBackground(getResources().getDrawable(R.drawable.ic_normal_member));
                tvMemberLevel.setTextColor(Color.parseColor("#AC7B3D"));
                tvInvitationCode.setTextColor(Color.parseColor("#AC7B3D"));
                btnCopy.setBackgroundColor(Color.parseColor("#D99A01"));
                tvPoints.setTextColor(Color.parseColor("#AC7B3D"));
                tvCouponNum.setTextColor(Color.parseColor("#AC7B3D"));
                tvPointsImg.setTextColor(Color.parseColor("#AC7B3D"));
                tvCouponNumImg.setTextColor(Color.parseColor("#AC7B3D"));
                ivArrowRight1.setImageResource(R.drawable.ic_arrow_right_brown);
                ivArrowRight2.setImageResource(R.drawable.ic_arrow_right_brown);
                // Style 3 is the only one that hides the distribution section and the only one
                // that shows the frozen-amount entry.
                rlDistributionRight.setVisibility(View.GONE);
                llTryDaysPerson.setVisibility(View.GONE);
                rlBecomeMember.setVisibility(View.GONE);

                llUsdt.setVisibility(View.VISIBLE);
                break;
            case 4:
                rlBgMember.setBackground(getResources().getDrawable(R.drawable.ic_member_brown));
                tvMemberLevel.setTextColor(Color.parseColor("#FFFFFF"));
                tvInvitationCode.setTextColor(Color.parseColor("#FFFFFF"));
                btnCopy.setBackgroundColor(Color.parseColor("#A56844"));
                tvPoints.setTextColor(Color.parseColor("#FFFFFF"));
                tvCouponNum.setTextColor(Color.parseColor("#FFFFFF"));
                tvPointsImg.setTextColor(Color.parseColor("#FFFFFF"));
                tvCouponNumImg.setTextColor(Color.parseColor("#FFFFFF"));
                ivArrowRight1.setImageResource(R.drawable.ic_arrow_right_white);
                ivArrowRight2.setImageResource(R.drawable.ic_arrow_right_white);
                rlBecomeMember.setVisibility(View.GONE);
                // Only style 4 shows the trial days, date and member count panel, whose texts
                // getData fills.
                llTryDaysPerson.setVisibility(View.VISIBLE);
                rlDistributionRight.setVisibility(View.VISIBLE);
                break;
            default:
        }
    }

    @Override
    public void getTeamList(List<MyTeamBean> beans) {
        // The cast below requires the presenter to pass an ArrayList; any other List type throws
        // ClassCastException.
        myTeamBeans = beans;
        adapter.setData((ArrayList<MyTeamBean>) beans);
    }

    @Override
    public void getData(UserInfoBean beans) {
        // Replacing the bean lets later clicks use the fetched values.
        userInfoBean = beans;
        tvMemberLevel.setText(beans.getUser_level_zn());
        tvPoints.setText(beans.getPoints());
        tvCouponNum.setText(beans.getTicket_nums());

        // Uses the USER_ID stored at login rather than an id from the bean.
        tvInvitationCode.setText(getString(R.string.my_invitation_code,SPUtil.getString(SpManage.USER_ID)));


        // Adds fixed suffixes, e.g. left_days 5 shows "5天", and the date shows start "至" end.
        tvDays.setText(beans.getLeft_days() + "天");
        tvDate.setText(beans.getStart_time() + "至" + beans.getEnd_time());
        tvPerson.setText(beans.getMember_num() + "位");
    }
}
