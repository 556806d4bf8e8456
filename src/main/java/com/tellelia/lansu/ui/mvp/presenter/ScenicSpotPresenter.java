/*
 * Loads one activity's details by id and shows them on the view. It also adds an item to the
 * user's collection by collect id and type. Both requests use the trailing true flag.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.cons.RES;
import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.model.ActivityDetail;
import com.tellelia.lansu.ui.mvp.view.ScenicSpotView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.BasePresenter;

public class ScenicSpotPresenter extends BasePresenter<ScenicSpotView> {

    public void getActivity(int activityId){
        requestNormalData(NetEngine.getService().getActivity(activityId), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Only an ok response is cast to ActivityDetail and shown; otherwise the view is
                // left unchanged.
                if (res.isOk()){
                    view.setActivity((ActivityDetail)res.getData());
                }
                return false;
            }
        },true);
    }

    public void collection(String collectId, String collectType){
        // The third argument to collection is fixed at 0, and the raw response goes to
        // view.collected cast to RES whether or not it succeeded.
        requestNormalData(NetEngine.getService().collection(collectId, collectType, 0), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.collected((RES) res);
                return false;
            }
        }, true);
    }
}
