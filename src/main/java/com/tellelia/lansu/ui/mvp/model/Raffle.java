package com.tellelia.lansu.ui.mvp.model;

/**
 * 抽奖
 */

public class Raffle {
}
