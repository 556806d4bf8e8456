package com.tellelia.lansu.ui.mvp.model;

/**
 * 等待支付
 */

public class WaitForPayment {
}
