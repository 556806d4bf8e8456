/*
 * View contract that receives the card and coupon counts as one CardCouponCountBean through a
 * single callback.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.tellelia.lansu.ui.mvp.model.CardCouponCountBean;
import com.torverio.common.mvp.BaseView;

public interface CardTicketCenterView extends BaseView {

    public void getCardCount(CardCouponCountBean cardCouponCountBean);
}
