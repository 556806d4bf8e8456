/*
 * Supplies the paged friend list for type "2" using the inherited page counter. The local listener
 * adds nothing to the inherited page handling.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.MyFenSiView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.RLRVPresenter;

public class MyFenSiPresenter extends RLRVPresenter<MyFenSiView> {
    @Override
    public void getData() {
        requestPageListData(NetEngine.getService().getFriend(page, "2"), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {

                return false;
            }
        });
    }
}
