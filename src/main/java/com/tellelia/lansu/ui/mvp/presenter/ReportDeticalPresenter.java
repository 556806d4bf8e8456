/*
 * Sends a report made of a target id, a report type and free text, then shows the server's reply
 * message in a dialog on the view.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.ReportDeticalView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.BasePresenter;

public class ReportDeticalPresenter extends BasePresenter<ReportDeticalView> {

    public void setReport(String reportId, String reportType, String reportText){
        // No trailing flag is passed here, and the dialog shows the message without checking
        // res.isOk().
        requestNormalData(NetEngine.getService().setReport(reportId, reportType, reportText), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.setDialog(res.getMsg());
                return false;
            }
        });
    }
}
