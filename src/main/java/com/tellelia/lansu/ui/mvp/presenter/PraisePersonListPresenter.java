/*
 * Serves one list screen from two sources. getData reads a String from the view's getParams_2.
 * When it is null or empty, it pages through friends with type "1"; otherwise it pages through the
 * likes for that post id. getFriend requests the same friend list through requestNormalListData
 * instead. Both page listeners add nothing to the inherited handling.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import android.text.TextUtils;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.PraisePersonListView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.RLRVPresenter;

public class PraisePersonListPresenter extends RLRVPresenter<PraisePersonListView> {
    @Override
    public void getData() {
        String teitterId = (String) view.getParams_2();
        if (TextUtils.isEmpty(teitterId)) {///获取朋友列表
            requestPageListData(NetEngine.getService().getFriend(page, "1"), new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {
                    return false;
                }
            });
        } else {///获取点赞列表接口
            requestPageListData(NetEngine.getService().getConditionLikes(teitterId, page), new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {
                    return false;
                }
            });
        }
    }

    public void getFriend() {
        requestNormalListData(NetEngine.getService().getFriend(page, "1"));
    }
}
