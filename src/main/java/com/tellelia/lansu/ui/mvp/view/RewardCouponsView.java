package com.tellelia.lansu.ui.mvp.view;

import com.tellelia.lansu.need.cons.RES;
import com.torverio.common.mvp.RLRVView;

/**
 * Same drawCoupon(RES) as MileageView.
 */
public interface RewardCouponsView extends RLRVView {
    void drawCoupon(RES res);
}
