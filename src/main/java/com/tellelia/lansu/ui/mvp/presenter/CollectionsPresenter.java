/*
 * Pages the user's collection list and cancels single entries, calling the same collection
 * endpoint for both with different arguments.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.cons.RES;
import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.CollectionsView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.RLRVPresenter;

public class CollectionsPresenter extends RLRVPresenter<CollectionsView> {
    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().collection("","",page));
    }

    /**
     * 取消收藏
     *
     * @param one 删除id
     */
    public void cancelCollection(String one) {
        // For a cancel, the id goes first and page is fixed at 0. The view receives the full
        // response, not its data, cast to RES, together with that id.
        requestNormalData(NetEngine.getService().collection(one, "", 0), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.cancelCollection((RES) res, one);
                return false;
            }
        },true);
    }
}
