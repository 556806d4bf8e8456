/*
 * Receives message count data as a MsgNumBean, the same callback that MainView declares.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.tellelia.lansu.ui.mvp.model.MsgNumBean;
import com.torverio.common.mvp.BaseView;

public interface TravelNotesView extends BaseView {

    public void getMsgNum(MsgNumBean msgNumBean);
}
