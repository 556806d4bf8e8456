/*
 * Lets the user pick one of two card coupon bundles and pay for it. Each option click flips the
 * selection styling through changeStatus and sets the money and type fields, which the pay button
 * reads when it builds a PayDialog. Users whose stored USER_LEADER value is not "1" must first
 * confirm a BuyInvitationDialog. The dialog's presenter is this activity's presenter cast to
 * PayPresenter, and a result posted on the RxBus tag ALIPAYRESULT dismisses the dialog and opens
 * the coupon order list.
 */
package com.tellelia.lansu.ui.activity;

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
import com.tellelia.lansu.SpManage;
import com.tellelia.lansu.ui.base.BaseActivity;
import com.tellelia.lansu.ui.mvp.model.MemberRechargeBean;
import com.tellelia.lansu.ui.mvp.presenter.LansuMemberPresenter;
import com.tellelia.lansu.ui.mvp.presenter.PayPresenter;
import com.tellelia.lansu.ui.mvp.view.ApplyInputView;
import com.tellelia.lansu.ui.widget.dialog.BuyInvitationDialog;
import com.tellelia.lansu.ui.widget.dialog.PayDialog;
import com.torverio.utils.SPUtil;
import com.torverio.utils.Toasts;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.dialog.DialogSureClickListener;
import com.torverio.widget.shapview.RectButton;

/**
 * 购买卡券
 */
public class BuyCouponsActivity extends BaseActivity<LansuMemberPresenter> implements ApplyInputView {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.rl_twelve)
    RelativeLayout rlTwelve;
    @BindView(R.id.iv_coupons_select)
    ImageView ivCouponsSelect;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.iv_coupons_select2)
    ImageView ivCouponsSelect2;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_points2)
    TextView tvPoints2;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.btn_pay)
    RectButton btnPay;
    @BindView(R.id.tv_coupon_order)
    TextView tvCouponOrder;
    @BindView(R.id.tv_save_money)
    TextView tvSaveMoney;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Kept as a field so handleResult can dismiss the dialog that is showing; it stays null until
     * the pay button has opened one.
     */
    private PayDialog dialog;
    /**
     * The defaults describe the second option and match the changeStatus(false) call in
     * initThings; type "1" goes with 980 and type "2" with 9800, and each option click overwrites
     * both together.
     */
    private double money = 9800;
    private String type = "2";

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // false selects the rl_twelve option, so the screen opens in the same state as the money
        // and type defaults.
        changeStatus(false);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent with alpha 1 and offsets rlTitle so the title bar sits
        // below it.
        StatusBarUtil.setTranslucentForImageView(this, 1, rlTitle);
    }


    @Override
    public LansuMemberPresenter createPresenter() {
        return new LansuMemberPresenter();
    }


    @Override
    public void initListeners() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_buy_coupons;
    }

    /**
     * true selects the ll_one option and false selects the rl_twelve option. The two halves always
     * take opposite states, so exactly one option looks selected and only its points label is
     * visible.
     */
    public void changeStatus(boolean is) {
        llOne.setSelected(is);
        ivCouponsSelect.setSelected(is);
        tvPrice.setSelected(is);
        tvPoints.setVisibility(is ? View.VISIBLE : View.GONE);


        rlTwelve.setSelected(!is);
        ivCouponsSelect2.setSelected(!is);
        tvPrice2.setSelected(!is);
        tvPoints2.setVisibility(is ? View.GONE : View.VISIBLE);
    }


    @OnClick({R.id.ll_one, R.id.rl_twelve, R.id.btn_pay,R.id.tv_coupon_order,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.ll_one:
                changeStatus(true);
                // Price and type are kept in step because the pay dialog is given both of them.
                money = 980;
                type = "1";
                break;
            case R.id.rl_twelve:
                changeStatus(false);
                money = 9800;
                type = "2";
                break;
            case R.id.btn_pay:
                // Only a stored USER_LEADER value of "1" goes straight to payment; any other value
                // goes through the invitation dialog first.
                if ("1".equals(SPUtil.getString(SpManage.USER_LEADER))) {
                    dialog = new PayDialog(BuyCouponsActivity.this, money);
                    // getP() is typed as LansuMemberPresenter and is cast here, so the cast
                    // succeeds only if that presenter is a PayPresenter.
                    dialog.setP((PayPresenter) getP());
                    dialog.setType(type);
                    dialog.show();
                    // The listener is attached after show(); it records the order number and
                    // amount that the dialog reports into orderNum and orderAmount.
                    dialog.setOnDataGetListener(new PayDialog.OnDataGetListener() {
                        @Override
                        public void getData(MemberRechargeBean dataBean) {
                            orderNum = dataBean.order_number;
                            orderAmount = String.valueOf(dataBean.order_amount);
                        }
                    });
                } else {
                    BuyInvitationDialog buyInvitationDialog=new BuyInvitationDialog(BuyCouponsActivity.this,presenter);
                    buyInvitationDialog.show();
                    buyInvitationDialog.setOnSureClickListener(new DialogSureClickListener() {
                        @Override
                        public void onSureClick() {
                            // Uses the same dialog setup as the direct path, but money and type
                            // are read when the user confirms the invitation dialog, not when the
                            // pay button was pressed.
                            dialog = new PayDialog(BuyCouponsActivity.this, money);
                            dialog.setP((PayPresenter) getP());
                            dialog.setType(type);
                            dialog.show();
                            dialog.setOnDataGetListener(new PayDialog.OnDataGetListener() {
                                @Override
                                public void getData(MemberRechargeBean dataBean) {
                                    orderNum = dataBean.order_number;
                                    orderAmount = String.valueOf(dataBean.order_amount);
                                }
                            });
                        }
                    });
                }

                break;
            case R.id.tv_coupon_order:
                UiSwitch.single(this, CouponOrderActivity.class);
                break;
        }
    }

    /**
     * Filled by the pay dialog's data callback; each callback overwrites the previous order.
     */
    private String orderNum;
    private String orderAmount;

    @Override
    public void memberRecharge(MemberRechargeBean memberRechargeBean) {

    }


    /**
     * Fires for any string posted to the ALIPAYRESULT tag, and payResult itself is not inspected.
     * The toast and dismiss happen only when a pay dialog was opened on this screen, while the
     * coupon order screen opens in every case.
     */
    @Subscribe(tags = {@Tag("ALIPAYRESULT")})
    public void handleResult(String payResult) {
        if (dialog != null) {
            Toasts.toast(this, "购买卡券成功");
            dialog.dismiss();
        }
        UiSwitch.single(this, CouponOrderActivity.class);
    }

}
