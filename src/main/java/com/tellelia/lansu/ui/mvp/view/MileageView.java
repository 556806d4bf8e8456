package com.tellelia.lansu.ui.mvp.view;

import com.tellelia.lansu.need.cons.RES;
import com.torverio.common.mvp.RLRVView;

/**
 * Same drawCoupon(RES, String) as RewardCouponsView: the raw RES and the drawn ticket's id.
 */
public interface MileageView extends RLRVView {

    void drawCoupon(RES res, String ticketId);
}
