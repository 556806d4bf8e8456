/*
 * Pages through videos for a refreshable list. It also sends a per-video action with a type,
 * leaving the result to the caller's listener.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.VideoView;
import com.torverio.common.inter.OnAcceptDataListener;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.mvp.RLRVPresenter;

public class VideoPresenter extends RLRVPresenter<VideoView> {
    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().getVideo(page), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String s) {
                // view.setSuccess is called for each accepted page; the Object and String
                // arguments are not used here.
                view.setSuccess();
                return false;
            }
        });
    }

    public void setVideo(String videoId, String type, OnAcceptResListener listener){
        requestNormalData(NetEngine.getService().setVideo(videoId, type), listener);
    }
}
