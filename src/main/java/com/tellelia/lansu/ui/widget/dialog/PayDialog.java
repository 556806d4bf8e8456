/*
 * Shows a payment dialog with a quantity stepper and two mutually exclusive payment-method
 * selectors, keeping the shown total at count × baseMoney. Pressing pay sends a memberRecharge
 * request through the presenter with type and count. The response is cast to MemberRechargeBean
 * and passed to the listener. The presenter's wxPrePay or aliPrePay is then called with the
 * returned order id, depending on which selector is selected. setP and setOnDataGetListener must
 * both be called before pay is pressed, because p and onDataGetListener are dereferenced directly.
 */
package com.tellelia.lansu.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellelia.lansu.R;
import com.tellelia.lansu.SpManage;
import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.model.MemberRechargeBean;
import com.tellelia.lansu.ui.mvp.presenter.PayPresenter;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.utils.SPUtil;
import com.torverio.utils.Toasts;
import com.torverio.widget.dialog.YDialog;
import com.torverio.widget.shapview.RectButton;

public class PayDialog extends YDialog {
    @BindView(R.id.ll_wx_pay)
    LinearLayout llWxPay;
    @BindView(R.id.iv_wx_select)
    ImageView ivWxSelect;
    @BindView(R.id.iv_ali_select)
    ImageView ivAliSelect;
    @BindView(R.id.btn_pay)
    RectButton btnPay;
    @BindView(R.id.ll_ali_pay)
    LinearLayout llAliPay;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_sub)
    ImageView ivSub;
    /**
     * Recomputed on every step as count * baseMoney. For example, baseMoney 9.9 and count 3 give
     * 29.7, which is shown as "29.70".
     */
    private double totalMoney;
    /**
     * Starts at 1 and cannot go below 1, because iv_sub refuses to decrement at 1. It is sent as
     * the quantity string of the recharge request.
     */
    private int count = 1;
    private double baseMoney;
    /**
     * Sent as the first argument of memberRecharge. It stays "2" unless setType replaces it.
     */
    private String type = "2";
    private String orderid;
    private PayPresenter p;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private OnDataGetListener onDataGetListener;

    public PayDialog(Context context, double money) {
        super(context);
        setStyle(1);
        this.baseMoney = money;
    }

    @Override
    protected void initView(View v) {
        ButterKnife.bind(this, v);
        // The wx selector starts selected, so pressing pay without choosing a method takes the
        // wxPrePay branch.
        ivWxSelect.setSelected(true);
        ivAliSelect.setSelected(false);
        // "%.2f" rounds to two decimals, so a baseMoney of 12.5 is shown as "￥12.50".
        tvMoney.setText("￥" + String.format("%.2f", baseMoney));
    }

    @OnClick({R.id.iv_close, R.id.btn_pay, R.id.iv_add, R.id.ll_wx_pay, R.id.ll_ali_pay, R.id.iv_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_add:
                ++count;
                tvCount.setText(String.valueOf(count));
                totalMoney = count * baseMoney;
                tvMoney.setText(String.format("%.2f", totalMoney));
                break;
            case R.id.iv_sub:
                // At the minimum the count is left unchanged and only a toast is shown, so the
                // total can never be computed from 0.
                if (count == 1) {
                    Toasts.toast(_context, "已是最低数量");
                } else {
                    --count;
                    tvCount.setText(String.valueOf(count));
                    totalMoney = count * baseMoney;
                    tvMoney.setText(String.format("%.2f", totalMoney));
                }
                break;
            case R.id.ll_wx_pay:
                // Selecting one method clears the other, so at most one prepay branch in the pay
                // callback fires.
                ivWxSelect.setSelected(true);
                ivAliSelect.setSelected(false);
                break;
            case R.id.ll_ali_pay:
                ivAliSelect.setSelected(true);
                ivWxSelect.setSelected(false);
                break;
            case R.id.btn_pay:
                SPUtil.getString(SpManage.USER_ID);
                // The recharge request carries the current type and count. The prepay call happens
                // only inside the callback, after the order id has come back.
                p.requestNormalData(NetEngine.getService().memberRecharge(type, String.valueOf(count)), new OnAcceptResListener() {

                    @Override
                    public boolean onResAccept(Res res) {
                        // The cast assumes the response data of this request is a
                        // MemberRechargeBean.
                        MemberRechargeBean data = (MemberRechargeBean) res.getData();
                        // The listener receives the data before any prepay call starts.
                        onDataGetListener.getData(data);
                        if (ivWxSelect.isSelected()) {
                            // The numeric order_id is turned into a string with String.valueOf.
                            // The literal "1" is passed as the second argument, not the type
                            // field.
                            p.wxPrePay(String.valueOf(data.order_id), "1");
                        }
                        if (ivAliSelect.isSelected()) {
                            p.aliPrePay(String.valueOf(data.order_id), "1");
                        }
                        return false;
                    }
                }, true);
                break;
        }
    }

    public void setOrder(String order) {
        this.orderid = order;
    }

    /**
     * Callback that receives the recharge response each time pay succeeds.
     */
    public interface OnDataGetListener {
        void getData(MemberRechargeBean data);
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_pay;
    }

    public void setP(PayPresenter p) {
        this.p = p;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOnDataGetListener(OnDataGetListener onDataGetListener) {
        this.onDataGetListener = onDataGetListener;
    }
}
