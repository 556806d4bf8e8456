/*
 * Backs a paged list of posts and lets the view like, delete, share or follow from a row. Loading
 * a page reports the last loaded item's twitter_id back to the view. Each action sends one request
 * and answers the view with the row position or the server message. Sharing goes through
 * MyOkHttpUtils instead of the NetEngine service and works out the new share count locally.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import android.text.TextUtils;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.model.Condition;
import com.tellelia.lansu.ui.mvp.view.CdListTView;
import com.tellelia.lansu.utils.MyOkHttpUtils;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.RLRVPresenter;
import com.torverio.utils.Toasts;
import com.torverio.utils.inter.OnOkHttpAcceptDataListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CdListTPresenter extends RLRVPresenter<CdListTView> {
    @Override
    public void getData() {

        // Nothing is loaded if the view is detached or getParams_2 returns null. The params array
        // must hold at least three entries or indexing throws.
        if (view != null) {
            String[] param = (String[]) view.getParams_2();
            if (param == null) return;
            String num = param[0];
            String status = param[1];
            String twitter_id = param[2];
            // The request uses the inherited listid, num from the params and an empty string as
            // its third argument.
            requestPageListIdData(NetEngine.getService().getTeitterLists(listid, num, ""), new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {
                    ArrayList<Condition> conditions = (ArrayList<Condition>) res.getData();
                    // lastId stays empty when the page is null or empty; otherwise it is the
                    // twitter_id of the final element, for example the tenth of ten.
                    String lastId = "";
                    if (conditions != null && conditions.size() > 0) {
                        lastId = conditions.get(conditions.size() - 1).twitter_id;
                    }
                    view.setPosition(lastId);
                    return false;
                }
            });
        }
    }

    //点赞
    public void setLike(String userId, OnAcceptResListener listener) {
        // The caller supplies the listener, so this presenter does no handling of the like
        // response itself.
        requestNormalData(NetEngine.getService().getConditionLike(userId), listener);
    }

    public void deleteCondition(String newsplistid, final int position) {
        requestNormalData(NetEngine.getService().deteleCondition(newsplistid), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The view may be detached by the time the response arrives, so it is checked
                // before toasting and reporting the position.
                if (view != null) {
                    Toasts.toast(view.getContext(), res.getMsg());
                    view.deleteSuccess(position);
                }
                return false;
            }
        });
    }

    public void setShare(String twitter_id, final int position, final String zhuanfa_num) {
        if (view != null) {
            Map<String, String> params = new HashMap<>();
            params.put("twitter_id", twitter_id);

            MyOkHttpUtils.requestGetData(view.getContext(), "twitter/share", params, new OnOkHttpAcceptDataListener() {
                @Override
                public boolean onAcceptData(Object obj, String msg, String err) {
                    // Only an err of "1" counts as success; any other value reports failure with
                    // the old count unchanged.
                    if (err.equals("1")) {
                        String number = "0";
                        // New count: an empty value gives "1" and "4" gives "5". A value that does
                        // not parse, such as "99999999999", is returned as is.
                        if (TextUtils.isEmpty(zhuanfa_num)) {
                            number = "1";
                        } else {
                            try {
                                number = String.valueOf(Integer.parseInt(zhuanfa_num) + 1);
                            } catch (Exception e) {
                                number = "1";
                                if (!TextUtils.isEmpty(zhuanfa_num) && !zhuanfa_num.equals("0")) {
                                    number = zhuanfa_num;
                                }
                            }
                        }
                        view.setShareSuccess(position, number, true);
                    } else {
                        view.setShareSuccess(position, zhuanfa_num, false);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * @param user_id 添加好友
     */
    public void addFriend(String user_id) {
        requestNormalData(NetEngine.getService().addAttention(user_id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {

                // The message is shown as a toast, and the same text goes to SetSuccess, only
                // while a view is attached.
                if (view != null) {
                    Toasts.toast(view.getContext(), res.getMsg());
                    view.SetSuccess(res.getMsg());
                }
                return false;
            }
        });
    }
}
