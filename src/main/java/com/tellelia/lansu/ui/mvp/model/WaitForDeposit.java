package com.tellelia.lansu.ui.mvp.model;

/**
 * 待支付 尾款支付
 */

public class WaitForDeposit {
}
