package com.tellelia.lansu.ui.mvp.model;

/**
 * 审批
 */

public class TriFour {
}
