package com.tellelia.lansu.ui.mvp.model;

/**
 * 奖学金券
 */

public class RewardCoupons {
}
