/*
 * Shows one order's details, fetched for the orderId passed in the launching intent, and lets the
 * user pay for it or cancel it while a countdown runs. initThings reads the extras and asks the
 * presenter for the detail, and getOrderDetail fills the views from the response. getOrderDetail
 * also adds one row per traveller and starts a once-per-second countdown that calls cancelOrder
 * when it completes. cancelOrder is also reached from a confirmation dialog; it posts
 * ORDER_REFRESH on RxBus and closes the screen. The pay button hands the stored order amount to a
 * payment dialog, and an ALIPAYRESULT event reopens this screen for the same order and closes the
 * current one.
 */
package com.tellelia.lansu.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.tellelia.lansu.R;
import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.base.BaseActivity;
import com.tellelia.lansu.ui.mvp.model.MemberRechargeBean;
import com.tellelia.lansu.ui.mvp.model.OrderDetail;
import com.tellelia.lansu.ui.mvp.model.TravellerInfoBean;
import com.tellelia.lansu.ui.mvp.presenter.OrderDetailPresenter;
import com.tellelia.lansu.ui.mvp.presenter.PayPresenter;
import com.tellelia.lansu.ui.mvp.view.ApplyInputView;
import com.tellelia.lansu.ui.widget.TravellerInfoView2;
import com.tellelia.lansu.ui.widget.dialog.PayDialogForegift;
import com.tellelia.lansu.utils.TimeUtil;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.utils.BUN;
import com.torverio.utils.Toasts;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.widget.DialogHelper;
import com.torverio.widget.RoundImageView;
import com.torverio.widget.TextImageView;
import com.torverio.widget.TitleBar;
import com.torverio.widget.shapview.RectButton;
import com.torverio.widget.shapview.RectLinearLayout;
import com.torverio.widget.shapview.RectRelativeLayout;
import com.torverio.widget.shapview.RectTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

/**
 * 订单详情
 *
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements ApplyInputView {

    /**
     * Taken from the "state" extra. Only the value "0" is checked, and it makes llBottom visible;
     * any other value, or null, leaves it as the layout set it.
     */
    private String state;    //支付状态的区别
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ll_traveller)
    LinearLayout llTraveller;
    @BindView(R.id.ll_trip_person)
    RectLinearLayout llTripPerson;
    @BindView(R.id.btn_pay)
    RectButton btnPay;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_photo)
    RoundImageView ivPhoto;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_countdown)
    TextView tvCountdown;
    @BindView(R.id.order_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextImageView tvDate;
    @BindView(R.id.tv_place)
    TextImageView tvPlace;
    @BindView(R.id.tv_use_coupon)
    TextView tvUseCoupon;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_route_coupon)
    TextView tvRouteCoupon;
    @BindView(R.id.tv_mileage_coupons)
    TextView tvMileageCoupons;
    @BindView(R.id.tv_deposit_money)
    TextView tvDepositMoney;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ll_bottom)
    RectRelativeLayout llBottom;
    @BindView(R.id.tv_cancel_order)
    RectTextView tvCancelOrder;
    @BindView(R.id.tv_count_tip)
    TextView tvCountTip;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // Without extras nothing is requested and orderId stays null, so the views keep their
        // layout values.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            state = bundle.getString("state");
            // The listener casts the untyped Res to Res<OrderDetail> and passes its data to
            // getOrderDetail, which is the only place the views get filled.
            presenter.requestNormalData(NetEngine.getService().orderDetail(orderId), new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {
                    OrderDetail orderDetail = ((Res<OrderDetail>)res).getData();
                    getOrderDetail(orderDetail);
                    return false;
                }
            });
            // This visibility choice depends only on the extra, not on the response, so it takes
            // effect before the detail arrives.
            if ("0".equals(state)) {
                llBottom.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        // Cancels the order whose id initThings stored. The listener runs only when the request's
        // response is accepted.
        presenter.requestNormalData(NetEngine.getService().cancelOrder(orderId), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Subscribers to the ORDER_REFRESH tag get an empty payload as a signal to reload.
                // The toast and finish follow it, so this screen closes once the cancel has gone
                // through.
                RxBus.get().post("ORDER_REFRESH","");
                Toasts.toast(OrderDetailActivity.this,"订单已取消");
                OrderDetailActivity.this.finish();
                return false;
            }
        });
    }


    @Override
    public void initListeners() {

    }

    @Override
    public OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    /**
     * Set once in initThings and reused by cancelOrder, by the pay dialog and by the relaunch in
     * handleResult.
     */
    private String orderId;        //订单id
    /**
     * Stays null until the detail response arrives, so a pay click before that does nothing.
     */
    private OrderDetail orderDetail;

    @OnClick({R.id.btn_pay, R.id.tv_cancel_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // Payment needs both a loaded detail and a non-empty amount. The amount is parsed
                // as a double, so text that is not a number throws NumberFormatException here.
                if (orderDetail != null && !TextUtils.isEmpty(orderDetail.order_amount) ) {
                    PayDialogForegift payDialogTravel = new PayDialogForegift(getContext(),Double.parseDouble(orderDetail.order_amount));
                    // The dialog is given this screen's presenter as a PayPresenter, order type
                    // "0" and the order id as a string.
                    payDialogTravel.setP((PayPresenter)presenter);
                    payDialogTravel.setType("0");
                    payDialogTravel.setOrder(String.valueOf(orderId));
                    payDialogTravel.show();

                }
                break;
            case R.id.tv_cancel_order:
                // The confirmation dialog wires tv_logout to cancelOrder; tv_cancel gets a null
                // listener, so no order action is attached to it.
                DialogHelper.with(getContext())
                        .setContentView(R.layout.dialog_normal)
                        .setText(R.id.tv_h1, "取消订单")
                        .setText(R.id.tv_title, "确认取消订单？")
                        .setOnClickListener(R.id.tv_cancel, null)
                        .setOnClickListener(R.id.tv_logout, v -> cancelOrder())
                        .show();
                break;
        }
    }

    private SimpleDateFormat format = new SimpleDateFormat("mm:ss");


    @Override
    public void memberRecharge(MemberRechargeBean bean) {
    }

    /**
     * Stores the bean for the pay button, then copies its fields into the views. Coupon counts get
     * an "x" prefix and amounts a currency sign, so a pay_xianlu of 2 shows as "x2".
     */
    public void getOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
        tvRouteCoupon.setText("x"+orderDetail.pay_xianlu);
        tvPayMoney.setText("￥"+orderDetail.pay_xianjin);
        tvPoints.setText(orderDetail.pay_jifen);
        tvMileageCoupons.setText("x"+orderDetail.pay_licheng);
        tvDepositMoney.setText("￥"+orderDetail.deposit);
        tvTitle.setText(orderDetail.order_name);
        tvDate.setText(orderDetail.start_time + "至" + orderDetail.end_time);
        tvPlace.setText(orderDetail.enter_place);
        tvUseCoupon.setText("已使用：旅游线路券X" + orderDetail.ticket_number);
        tvDeposit.setText("押金：¥" + orderDetail.deposit);
        GlideUtils.lImg(this, orderDetail.inside_url, ivPhoto);
        tvOrderStatus.setText(orderDetail.state_msg);
        tvOrderNum.setText(orderDetail.order_number);
        tvOrderTime.setText(orderDetail.create_time);
        tvName.setText(orderDetail.contact);

        tvTel.setText(orderDetail.tel);
        tvWx.setText(orderDetail.wechat);
        tvComment.setText(orderDetail.remarks);

        // Each traveller becomes a read-only row: only name and idcard are copied, and the edit
        // icon is hidden.
        if (orderDetail.travel != null && orderDetail.travel.size() > 0) {
            for (int i = 0, len = orderDetail.travel.size(); i < len; i++) {
                TravellerInfoBean info = new TravellerInfoBean();
                info.name = orderDetail.travel.get(i).name;
                info.idcard = orderDetail.travel.get(i).idcard;

                // Rows are numbered from 1, so the first traveller is shown as number 1.
                TravellerInfoView2 planTravel = new TravellerInfoView2(this, i + 1, info);
                planTravel.getIvEdit().setVisibility(View.GONE);
                llTraveller.addView(planTravel);
            }
        }

        // Fills the countdown text at once, before the first tick is delivered on the main thread.
        tvCountdown.setText(TimeUtil.getTimeString(orderDetail.val_time));

        // count down the remaining seconds and cancel the order when time runs out
        {
            // h is the remaining time in seconds. With h = 5, interval emits 0 to 3 (take 4), map
            // turns these into 5, 4, 3, 2, and on completion cancelOrder runs. With h = 1, take(0)
            // completes at once and the order is cancelled immediately.
            final int h = orderDetail.val_time;
            addDisposable(Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(h - 1)
                    .map(aLong -> h - aLong)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // Each tick replaces the text with the remaining seconds formatted by
                        // TimeUtil.
                        tvCountdown.setText(TimeUtil.getTimeString(aLong));
                    }, throwable -> {
                    }, () -> cancelOrder()));
        }

    }
    /**
     * Receives the ALIPAYRESULT tag and ignores the string's content. The new instance gets only
     * orderId and no "state", so "0".equals(null) is false and it leaves llBottom as the layout
     * set it.
     */
    @Subscribe(tags = {
            @Tag("ALIPAYRESULT")
    })
    public void handleResult(String result) {
        UiSwitch.bundle(this, OrderDetailActivity.class,new BUN().putString("orderId", String.valueOf(orderId)).ok());

        finish();
    }

}
