package com.tellelia.lansu.ui.mvp.model;

/**
 * 平台消息
 */

public class PlatformMsg {
}
