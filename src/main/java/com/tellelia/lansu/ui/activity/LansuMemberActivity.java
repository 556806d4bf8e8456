/*
 * Lets the user choose between two paid plans and pay for the chosen one: the experience plan
 * (amount 980, type "1") or the normal plan (amount 9800, type "2", selected by default). Tapping
 * pay sends the type to the presenter; its memberRecharge callback opens a payment dialog for the
 * returned order. A bus event tagged "ALIPAYRESULT" then opens the coupon center or the member
 * center, chosen by totalMoney. The fields totalMoney and type are shared by the click handler,
 * the recharge callback and the result handler.
 */
package com.tellelia.lansu.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.jaeger.library.StatusBarUtil;
import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.base.BaseActivity;
import com.tellelia.lansu.ui.mvp.model.MemberRechargeBean;
import com.tellelia.lansu.ui.mvp.presenter.LansuMemberPresenter;
import com.tellelia.lansu.ui.mvp.presenter.PayPresenter;
import com.tellelia.lansu.ui.mvp.view.ApplyInputView;
import com.tellelia.lansu.ui.widget.dialog.PayDialogForegift;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.shapview.RectButton;

public class LansuMemberActivity extends BaseActivity<LansuMemberPresenter> implements ApplyInputView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_experience)
    LinearLayout llExperience;
    @BindView(R.id.ll_cover)
    LinearLayout llCover;
    @BindView(R.id.ll_normal_member)
    LinearLayout llNormalMember;
    @BindView(R.id.tv_normal_member)
    TextView tvNormalMember;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_coupon12)
    TextView tvCoupon12;
    @BindView(R.id.tv_points12)
    TextView tvPoints12;
    @BindView(R.id.tv_money12)
    TextView tvMoney12;
    @BindView(R.id.tv_one_right)
    TextView tvOneRight;
    @BindView(R.id.tv_two_right)
    TextView tvTwoRight;
    @BindView(R.id.tv_pay)
    RectButton tvPay;
    private String userId;
    private MemberRechargeBean bean;
    /**
     * Starts at 9800 to match the default selection; overwritten by plan clicks and by the
     * server's order_amount, and handleResult navigates only for 980 or 9800.
     */
    private int totalMoney = 9800;
    /**
     * Plan code sent to memberRecharge: "1" for the experience plan, "2" for the normal plan.
     */
    private String type = "2";

    @Override
    public void initListeners() {
        // Extras are read here rather than in initThings; userId stays null when there are none.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userId = bundle.getString("userId");
        }
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        //默认选择普通会员
        changeColor(true);
    }

    @Override
    public LansuMemberPresenter createPresenter() {
        return new LansuMemberPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_lansu_member;
    }

    @OnClick({R.id.ll_normal_member, R.id.ll_experience, R.id.iv_back, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_experience:
                //体验特权
                changeColor(false);
                totalMoney = 980;
                type = "1";
                break;
            case R.id.ll_normal_member:
                //普通会员
                changeColor(true);
                totalMoney = 9800;
                type = "2";
                break;
            case R.id.tv_pay:
                //支付
                presenter.memberRecharge(type, "1");
                break;
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageView(this, 1, rlTitle);
    }

    /**
     * @param isNormal true是选择普通会员 false是选择体验特权
     */
    public void changeColor(boolean isNormal) {
        // Each group is selected exactly when the other is not, so the layout's selector drawables
        // show only one plan as active.
        llExperience.setSelected(!isNormal);
        tvCoupon.setSelected(isNormal);
        tvCouponNum.setSelected(isNormal);
        tvPoints.setSelected(isNormal);
        tvMoney.setSelected(isNormal);

        llNormalMember.setSelected(isNormal);
        tvNormalMember.setSelected(!isNormal);
        tvCoupon12.setSelected(!isNormal);
        tvPoints12.setSelected(!isNormal);
        tvMoney12.setSelected(!isNormal);

        if (isNormal) {
            // Semi-transparent black cover when the normal plan is chosen, fully transparent
            // otherwise.
            llCover.setBackgroundColor(Color.parseColor("#50000000"));
        } else {
            llCover.setBackgroundColor(Color.parseColor("#00000000"));
        }
    }

    @Override
    public void memberRecharge(MemberRechargeBean bean) {
        this.bean = bean;
        // The server amount replaces the local one, so if it is neither 980 nor 9800, handleResult
        // navigates nowhere.
        totalMoney = bean.order_amount;

        PayDialogForegift payDialog = new PayDialogForegift(getContext(), bean.order_amount);
        // Requires getP to return a PayPresenter, otherwise the cast throws ClassCastException.
        payDialog.setP((PayPresenter) getP());
        payDialog.setType("1");
        payDialog.setOrder(String.valueOf(bean.order_id));
        payDialog.show();
        // The amount tip views are hidden after show(), so the dialog displays without its money
        // lines.
        payDialog.getTvMoneyTips().setVisibility(View.GONE);
        payDialog.getTvPayMoney().setVisibility(View.GONE);
    }

    @Subscribe(tags = {
            @Tag("ALIPAYRESULT")
    })
    public void handleResult(String result) {

        // The result string is ignored; e.g. after buying the experience plan, totalMoney 980
        // opens the coupon center.
        switch (totalMoney){
            case 980:
                //进入卡券中心
                UiSwitch.single(this, CardTicketCenterActivity.class);
                break;
            case 9800:
                //进入会员中心
                UiSwitch.single(this, LansuMember2Activity.class);
                break;
        }


    }
}
