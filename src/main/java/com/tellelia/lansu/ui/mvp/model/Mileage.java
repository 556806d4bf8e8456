package com.tellelia.lansu.ui.mvp.model;

/**
 * 里程管理model
 */

public class Mileage {
}
