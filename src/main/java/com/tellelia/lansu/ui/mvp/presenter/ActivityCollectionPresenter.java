package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.cons.RES;
import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.ActivityCollectionView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.RLRVPresenter;

public class ActivityCollectionPresenter extends RLRVPresenter<ActivityCollectionView> {


    @Override
    public void getData() {
        // Loads the current page with both leading arguments left empty.
        requestNormalListData(NetEngine.getService().collection("", "", page));
    }

    /**
     * 取消收藏
     *
     * @param one 删除 id
     */
    public void cancelCollection(String one) {
        // Uses the list endpoint with the id as the first argument and page 0. The result reaches
        // the view cast to RES, with the id.
        requestNormalData(NetEngine.getService().collection(one, "", 0), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.cancelCollection((RES) res, one);
                return false;
            }
        },true);
    }
}
