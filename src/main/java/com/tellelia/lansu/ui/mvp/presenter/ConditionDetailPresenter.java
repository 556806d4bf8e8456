/*
 * Backs a condition detail screen: it loads the comment list for the id the view supplies, and it
 * sends like, collect, follow, comment, share and delete requests for one condition. Each method
 * builds a call from NetEngine's service and passes it to a request helper inherited from the list
 * presenter base, so results arrive through callbacks rather than return values. Some methods pass
 * the caller's listener straight through. Others read the response themselves and push the outcome
 * into the view.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.R;
import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.model.Condition;
import com.tellelia.lansu.ui.mvp.model.ConditionComment;
import com.tellelia.lansu.ui.mvp.view.ConditionDetailView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.mvp.RLRVPresenter;
import com.torverio.utils.Toasts;

import java.util.ArrayList;

public class ConditionDetailPresenter extends RLRVPresenter<ConditionDetailView> {

    @Override
    public void getData() {
        // The view's second parameter is used as the condition id, and view is read directly, so
        // the view must already be attached when getData runs.
        String conditionId = view.getParams_2();
        requestNormalListData(
                NetEngine.getService().getConditionComment(conditionId),
                (data, msg) -> {
                    // Only the first page is inspected; every page ends with the same false result
                    // returned to the base helper.
                    if (page == 1) {
                        ArrayList<ConditionComment> s = (ArrayList<ConditionComment>) data;
                    }
                    return false;
                }, true
        );

    }

    /**
     * The caller's listener gets the raw response, and nothing here touches the view, so the
     * caller owns any change to the like state on screen.
     */
    public void setLike(String id, OnAcceptResListener listener) {
        requestNormalData(
                NetEngine.getService().getConditionLike(id),
                listener
        );
    }

    public void setCollection(String uid, OnAcceptResListener listener) {
        requestNormalData(
                NetEngine.getService().colleced(uid),
                listener
        );
    }

    public void getConditionDataInfo(String twitterId) {
        requestNormalData(
                NetEngine.getService().getInfo(twitterId),
                res -> {
                    // The refresh indicator is cleared before the status is read, so it stops on
                    // both success and failure.
                    view.refreshing(false);
                    // For this endpoint a status of 0 counts as success and puts the returned
                    // Condition on screen; any other status shows the view's error state.
                    if (res.getStatus() == 0) {
                        Condition searchFriendsList = res.getData();
                        view.ConditionDataInfo(searchFriendsList);
                    } else {
                        view.setError();
                    }
                    return false;
                }
        );
    }

    public void addFriend(String uid) {
        requestNormalData(
                NetEngine.getService().addAttention(uid),
                res -> {
                    // The server's message text goes to the view whatever the status, so the view
                    // decides how to show success or refusal.
                    view.seAddFriend(res.getMsg());
                    return false;
                }
        );
    }

    public void releaseIComment(String twitter_id, String parent_tc_id, String reply_uid, String content) {
        requestNormalData(
                NetEngine.getService().addIComment(
                        twitter_id,
                        parent_tc_id,
                        reply_uid,
                        content
                ),
                res -> {
                    // The callback shows the success string and, in the same step, hands the
                    // returned comment data and the point value from the response to the view.
                    Toasts.toast(
                            view.getContext(),
                            view.getContext().getString(R.string.comment_success)
                    );
                    view.setItemView(res.getData(), res.getPoint());
                    return false;
                }
        );
    }


    public void setShare(String twitter_id, OnAcceptResListener listener) {
        requestNormalData(
                NetEngine.getService().getZhuanFaNum(twitter_id),
                listener
        );
    }

    public void delCondetion(String twitter_id) {
        requestNormalData(
                NetEngine.getService().deteleCondition(twitter_id),
                res -> {
                    // The callback calls setDelSuccess without reading anything from the response.
                    view.setDelSuccess();
                    return false;
                }
        );
    }
}
