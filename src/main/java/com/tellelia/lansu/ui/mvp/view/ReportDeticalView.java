/*
 * Receives a message string through its single setDialog callback.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.torverio.common.mvp.BaseView;

public interface ReportDeticalView extends BaseView {

    public void setDialog(String msg);
}
