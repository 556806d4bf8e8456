/*
 * Shows a fixed amount with two mutually exclusive payment-method selectors. On pay, it hands the
 * stored order id and type to the presenter's wx or ali prepay call, then closes. The caller must
 * supply the order with setOrder and the presenter with setP before pay is pressed. The caller
 * also fills the money-tip and pay-money views through their getters, since this class never sets
 * their text.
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
import com.tellelia.lansu.ui.mvp.presenter.PayPresenter;
import com.tellelia.lansu.wechat.WeChatUtil;
import com.torverio.utils.Toasts;
import com.torverio.widget.dialog.YDialog;
import com.torverio.widget.shapview.RectButton;

public class PayDialogForegift extends YDialog {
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
    private String orderid;
    int count = 1;
    double baseMoney;
    private PayPresenter p;
    /**
     * Sent as the second argument of both prepay calls. It stays "0" unless setType changes it.
     */
    private String type = "0";
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_money_tips)
    TextView tvMoneyTips;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;

    public PayDialogForegift(Context context, double money) {
        super(context);
        setStyle(1);
        this.baseMoney = money;
    }

    @Override
    protected void initView(View v) {
        ButterKnife.bind(this, v);
        ivWxSelect.setSelected(true);
        ivAliSelect.setSelected(false);
        // For example, a money of 99 is shown as "￥99.00".
        tvMoney.setText(String.format("￥%.2f", baseMoney));
    }

    @OnClick({R.id.iv_close, R.id.btn_pay, R.id.ll_wx_pay, R.id.ll_ali_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_wx_pay:
                ivWxSelect.setSelected(true);
                ivAliSelect.setSelected(false);
                break;
            case R.id.ll_ali_pay:
                ivAliSelect.setSelected(true);
                ivWxSelect.setSelected(false);
                break;
            case R.id.btn_pay:
                // When the wx selector is chosen but WeChatUtil reports it unavailable, a toast
                // replaces the prepay call. The dialog still closes below.
                if (ivWxSelect.isSelected()) {
                    if (!WeChatUtil.isWeixinAvilible(_context)) {
                        Toasts.toast(_context, "isWeixinAvilible");
                    } else
                        p.wxPrePay(orderid, type);
                }
                if (ivAliSelect.isSelected()) {
                    p.aliPrePay(orderid, type);
                }
                // The dialog closes whichever branch ran, including the case where no prepay call
                // was made.
                dismiss();
                break;
        }
    }

    /**
     * Holds the order id for the next pay press. It stays null until this is called.
     */
    public void setOrder(String order) {
        this.orderid = order;

    }

    public String getType() {
        return type;
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_pay_foregift;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setP(PayPresenter p) {
        this.p = p;
    }

    /**
     * Both getters return the views bound in initView.
     */
    public TextView getTvPayMoney() {
        return tvPayMoney;
    }

    public TextView getTvMoneyTips() {
        return tvMoneyTips;
    }
}
