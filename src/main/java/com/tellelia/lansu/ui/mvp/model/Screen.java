package com.tellelia.lansu.ui.mvp.model;

/**
 * 筛选
 */

public class Screen {
}
