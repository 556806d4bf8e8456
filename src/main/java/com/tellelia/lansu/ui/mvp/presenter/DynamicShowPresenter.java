/*
 * Feeds a dynamic list that is loaded with the inherited listid instead of a page number, along
 * with like, collect, delete, share, follow and note-tip requests. getData sends listid and the
 * public type field, then passes the last item's twitter_id to the view through setPosition. The
 * share handler raises the shown count locally when the response is ok. The other actions pass the
 * caller's listener through.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import android.text.TextUtils;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.model.Condition;
import com.tellelia.lansu.ui.mvp.view.DynamicShowView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.mvp.RLRVPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DynamicShowPresenter extends RLRVPresenter<DynamicShowView> {

    /**
     * Read on every load as the list type, so callers must assign it before getData runs.
     */
    public String type;

    @Override
    public void getData() {
        if (view != null) {
            // The inherited listid is sent where the other presenters send a page number.
            requestPageListIdData(
                    NetEngine.getService().getTeitterLists(
                            listid,
                            type,
                            ""
                    ),
                    res -> {
                        ArrayList<Condition> list = res.getData();

                        // The view gets a value on every load: a page ending with twitter_id "88"
                        // yields "88", and an empty or null page yields an empty string.
                        String twitterId = "";
                        if (list != null && list.size() > 0) {
                            twitterId = list.get(list.size() - 1).twitter_id;
                        }
                        view.setPosition(twitterId);
                        return false;
                    }
            );
        }
    }

    public void setLike(String uid, OnAcceptResListener listener) {
        requestNormalData(
                NetEngine.getService().getConditionLike(uid),
                listener
        );
    }


    public void setCollection(String uid, OnAcceptResListener listener) {
        requestNormalData(
                NetEngine.getService().colleced(uid),
                listener
        );
    }

    public void deleteCondition(String twitter_id, OnAcceptResListener listener) {
        requestNormalData(
                NetEngine.getService().deteleCondition(twitter_id),
                listener
        );
    }

    public void setShare(String uid, int position, String zhuanfa_num) {
        if (view != null) {
            Map<String, String> map = new HashMap<>();
            map.put("twitter_id", uid);
            requestNormalData(NetEngine.getService().getZhuanFaNum(uid), res -> {
                // Success here is judged by res.isOk(). On success "3" becomes "4", empty becomes
                // "1", and text that does not parse is kept; on failure the old count goes back
                // with false.
                if (res.isOk()) {
                    String zhuan = "1";
                    if (!TextUtils.isEmpty(zhuanfa_num)) {
                        try {
                            zhuan = String.valueOf(Integer.parseInt(zhuanfa_num) + 1);
                        } catch (Exception e) {
                            zhuan = !TextUtils.isEmpty(zhuanfa_num) && !zhuanfa_num.equals("0") ? zhuanfa_num : "1";
                        }
                    }
                    view.setShareSuccess(position, String.valueOf(zhuan), true);
                } else {
                    view.setShareSuccess(position, zhuanfa_num, false);
                }
                return false;
            });
        }
    }

    public void addFriend(String followed_uid, OnAcceptResListener listener) {
        requestNormalData(
                NetEngine.getService().addAttention(followed_uid),
                listener
        );
    }

    public void getNoteTips() {
        requestNormalData(
                NetEngine.getService().getNotesTips(),
                res -> {
                    // The response data goes to getNotesTip without a status check.
                    view.getNotesTip(res.getData());
                    return false;
                }
        );
    }
}
