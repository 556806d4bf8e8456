/*
 * Publishes a new post made of text, images, video, location and topic to the server. On success
 * the view gets the created Condition and the response's point value, and the post is broadcast on
 * the RxBus. On an error code the view's setError is called instead.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.model.Condition;
import com.tellelia.lansu.ui.mvp.view.ReleaseDynamicView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.OnErrorCodeListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.BasePresenter;
import com.torverio.utils.Msg;
import com.torverio.utils.RxBus;

public class ReleaseDynamicPresenter extends BasePresenter<ReleaseDynamicView> {

    public void releaseCondition(String isText, String imageArr, String text, String lat, String lng, String city, String video, String topicId){
        // A null text is replaced by an empty string, so an image-only or video-only post still
        // sends a text value rather than null.
        if (text == null){
            text = "";
        }
        requestNormalData(NetEngine.getService().addDynamic(isText, imageArr, text, lat, lng, city, video, topicId), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                Condition condition = (Condition)res.getData();
                view.setSuccess(condition, res.getPoint());
                // Message code 3 carries the new post to RxBus subscribers, after the view has
                // already been given it.
                RxBus.getDefault().post(new Msg(3, condition));
                return false;
            }
        }, new OnErrorCodeListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.setError();
                return false;
            }
        }, true);
    }
}
