/*
 * Loads pages of the condition square list and handles share, follow, delete, like and report
 * actions on its items. getData reads three strings from the view but sends only the first, the
 * type, together with the inherited page counter. Follow, delete and like pass the caller's
 * listener through untouched. The share callback works out the new forward count itself and tells
 * the view which row changed.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import android.text.TextUtils;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.ConditionsSquareView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.mvp.RLRVPresenter;
import com.torverio.utils.Toasts;

public class ConditionsSquarePresenter extends RLRVPresenter<ConditionsSquareView> {
    private boolean flag = true;

    @Override
    public void getData() {
        // When the view is detached no request is sent, so a late refresh after the screen is gone
        // does nothing.
        if (view != null) {
            String[] params = view.getParams_2();
            String type = params[0];
            String position = params[1];
            String keyword = params[2];

            // The page goes out as text built from the inherited counter, so page 3 is sent as
            // "3"; the third argument is always empty here.
            requestPageListData(
                    NetEngine.getService().getTeitterLists(
                            "" + page,
                            type,
                            ""
                    )
                    , true);
        }
    }

    public void setShare(String id, int position, String zhuanfa_num) {
        requestNormalData(NetEngine.getService().getZhuanFaNum(id), res -> {
            // Status 1 means the forward was counted, and the shown count is then raised locally.
            // "12" becomes "13", null or empty becomes "1", and text that does not parse as an
            // int, such as "1.2k" or a number above the int range, is kept as it was.
            if (res.getStatus() == 1) {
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
                // On any other status the old count goes back with false, so the row can keep its
                // value.
                view.setShareSuccess(position, zhuanfa_num, false);
            }

            return false;
        });
    }

    public void addFriend(int position, String uid, OnAcceptResListener listener) {
        requestNormalData(
                NetEngine.getService().addAttention(uid),
                listener
        );
    }

    public void deleteCondition(String twitter_id, OnAcceptResListener listener) {
        requestNormalData(
                NetEngine.getService().deteleCondition(twitter_id),
                listener
        );
    }

    public void setLike(String uid, OnAcceptResListener listener) {
        requestNormalData(
                NetEngine.getService().getConditionLike(uid),
                listener
        );
    }

    public void setReport(String twitter_id) {
        requestNormalData(
                NetEngine.getService().setReport(twitter_id, "", ""), res -> {
                    // The server's message is toasted whatever the report status was.
                    Toasts.toast(view.getContext(), res.getMsg());
                    return false;
                }
        );
    }
}
