/*
 * Lets the user pick one of two card options and buy it. Tapping an option calls changeStatus to
 * move the highlight, and also sets type and totalMoney. The buy button asks the presenter for a
 * recharge order of that type. It asks at once when the stored USER_LEADER value is "1", and
 * otherwise only after BuyInvitationDialog's confirm. The order comes back in memberRecharge,
 * which opens PayDialogForegift with its amount and id. An "ALIPAYRESULT" bus event then opens
 * CardTicketCenterActivity.
 */
package com.tellelia.lansu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.tellelia.lansu.ui.mvp.presenter.NewBuyCardsPresenter;
import com.tellelia.lansu.ui.mvp.presenter.PayPresenter;
import com.tellelia.lansu.ui.mvp.view.ApplyInputView;
import com.tellelia.lansu.ui.widget.dialog.BuyInvitationDialog;
import com.tellelia.lansu.ui.widget.dialog.PayDialogForegift;
import com.torverio.utils.SPUtil;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.dialog.DialogSureClickListener;

public class NewBuyCardsActivity extends BaseActivity<NewBuyCardsPresenter> implements ApplyInputView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_ex_card)
    RelativeLayout llExCard;
    @BindView(R.id.ll_year_card)
    RelativeLayout llYearCard;
    @BindView(R.id.tv_buy_card)
    TextView tvBuyCard;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_ex_card)
    ImageView ivExCard;
    @BindView(R.id.iv_year_card)
    ImageView ivYearCard;

    /**
     * The defaults match the year card, which initThings selects: type "2" with 9800, while the
     * other row sets type "1" with 980.
     */
    private int totalMoney = 9800;
    private String type = "2";
    /**
     * Holds the last order returned by memberRecharge.
     */
    private MemberRechargeBean bean;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Starts with the year card selected, to match the field defaults.
        changeStatus(true);

    }

    /**
     * Exactly one of the two rows is selected, and only that row's image is shown. For example,
     * false selects llExCard, shows ivExCard and hides ivYearCard.
     */
    private void changeStatus(boolean isYearCard) {
        llExCard.setSelected(!isYearCard);
        llYearCard.setSelected(isYearCard);

        ivExCard.setVisibility(isYearCard ? View.GONE : View.VISIBLE);
        ivYearCard.setVisibility(isYearCard ? View.VISIBLE : View.GONE);
    }

    @Override
    public NewBuyCardsPresenter createPresenter() {
        return new NewBuyCardsPresenter();
    }


    @Override
    public void initListeners() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_new_buy_cards;
    }

    @OnClick({R.id.iv_back, R.id.ll_ex_card, R.id.ll_year_card, R.id.tv_buy_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_ex_card:
                changeStatus(false);
                totalMoney = 980;
                type = "1";
                break;
            case R.id.ll_year_card:
                changeStatus(true);
                totalMoney = 9800;
                type = "2";
                break;
            case R.id.tv_buy_card:

                // The literal is written first, so a null stored value simply counts as not "1".
                if ("1".equals(SPUtil.getString(SpManage.USER_LEADER))) {
                    presenter.memberRecharge(type, "1");
                } else {
                    BuyInvitationDialog dialog = new BuyInvitationDialog(this, presenter);
                    dialog.show();
                    dialog.setOnSureClickListener(new DialogSureClickListener() {
                        @Override
                        public void onSureClick() {
                            // This sends the same request as the direct path, but only after the
                            // dialog is confirmed, and it reads type at that moment.
                            presenter.memberRecharge(type, "1");
                        }
                    });
                }

                break;
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageView(this, 1, rlTitle);
    }

    @Override
    public void memberRecharge(MemberRechargeBean memberRechargeBean) {
        bean = memberRechargeBean;
        // The server's order amount replaces the amount set by the chosen option.
        totalMoney = memberRechargeBean.order_amount;
        PayDialogForegift dialogForegift = new PayDialogForegift(getContext(), memberRechargeBean.order_amount);
        dialogForegift.setP((PayPresenter) presenter);
        // The dialog type is always "1", whichever card was chosen.
        dialogForegift.setType("1");
        dialogForegift.setOrder(String.valueOf(memberRechargeBean.order_id));
        dialogForegift.show();
        // These two text views are hidden after show(), so the dialog opens without them.
        dialogForegift.getTvMoneyTips().setVisibility(View.GONE);
        dialogForegift.getTvPayMoney().setVisibility(View.GONE);

    }

    @Subscribe(tags = {
            @Tag("ALIPAYRESULT")
    })
    public void handleResult(String status) {
        // The status is ignored, so any result on this tag opens the card ticket center.
        UiSwitch.single(this, CardTicketCenterActivity.class);
    }
}
