package com.tellelia.lansu.ui.mvp.model;

/**
 * 待出行
 */

public class WaitForTrip {
}
