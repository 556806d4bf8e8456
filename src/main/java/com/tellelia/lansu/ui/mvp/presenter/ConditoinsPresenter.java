/*
 * Drives a condition list screen and the actions on its items. Lists load in pages by type, by a
 * fixed second argument or by a label, and there are share, follow, delete, like, forward-count,
 * background-image and report requests. Most calls go through NetEngine and the inherited request
 * helpers. setShare alone builds its own GET with OkHttpUtils against Constants.BASE_URL and
 * parses the JSON reply by hand. The paged loaders all read the inherited page counter, and
 * results reach the view through callbacks written here or through listeners the caller passes in.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import android.text.TextUtils;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.model.Condition;
import com.tellelia.lansu.ui.mvp.model.ConditionBgImage;
import com.tellelia.lansu.ui.mvp.view.ConditoinsView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.mvp.RLRVPresenter;
import com.torverio.cons.Constants;
import com.torverio.utils.Toasts;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ConditoinsPresenter extends RLRVPresenter<ConditoinsView> {
    private boolean flag = true;

    @Override
    public void getData() {
        // No request is made while the view is detached.
        if (view != null) {
            // The view supplies three strings, with the type at index 0; an array shorter than
            // three throws ArrayIndexOutOfBoundsException on these reads.
            String[] params = view.getParams_2();
            String type = params[0];
            String position = params[1];
            String keyword = params[2];
            TextUtils.isEmpty(position);
            TextUtils.isEmpty(keyword);

            requestPageListData(
                    NetEngine.getService().getTeitterLists(
                            "" + page,
                            type,
                            ""
                    )
                    , res -> {
                        ArrayList<Condition> list = res.getData();
                        // The last item's twitter_id is read only when the page holds at least one
                        // item, so a null or empty page is skipped.
                        if (list != null && list.size() > 0) {
                            String twitterid = list.get(list.size() - 1).twitter_id;
                        }
                        return false;
                    });
        }
    }

    public void setShare(String uid, int position, String zhuanfa_num) {
        // This share request bypasses the service interface and the base helper, sending
        // twitter_id as a query parameter on a direct GET, and it runs only while a view is
        // attached.
        if (view != null) {
            String url = Constants.BASE_URL + "User/Twitter/zhuanfa_num";
            OkHttpUtils
                    .get()
                    .url(url)
                    .addParams("twitter_id", uid)
                    .build()
                    .execute(new StringCallback() {
                        // A failed request leaves the view untouched, so no share result reaches
                        // it.
                        @Override
                        public void onError(Call call, Exception e, int i) {

                        }

                        @Override
                        public void onResponse(String s, int i) {
                            try {
                                // The body must be JSON with an integer status field; a malformed
                                // body throws JSONException, which is only printed, so the view
                                // again hears nothing.
                                JSONObject object = new JSONObject(s);
                                // Status 1 counts as success, and the count is raised as in the
                                // other share handlers: "7" becomes "8", empty becomes "1", and
                                // text that does not parse is kept.
                                if (object.getInt("status") == 1) {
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
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }

                    });
        }
    }

    /**
     * Two overloads share this name: this one gives the raw response to the caller's listener,
     * while the two-argument form below handles the result itself.
     */
    public void addFriend(int position, String uid, OnAcceptResListener listener) {
        requestNormalData(
                NetEngine.getService().addAttention(uid),
                listener
        );
    }

    public void addFriend(int position, String uid
    ) {
        requestNormalData(
                NetEngine.getService().addAttention(uid),
                res -> {
                    // The server message is both toasted and passed to SetSuccess, without reading
                    // the follow status.
                    Toasts.toast(view.getContext(), res.getMsg());
                    view.SetSuccess(res.getMsg());
                    return false;
                }
        );
    }

    /**
     * Pages through getCondition with the page as an int and a fixed "1" as the second argument,
     * leaving result handling to the base class.
     */
    public void getDataNoturn() {
        requestPageListData(
                NetEngine.getService().getCondition(
                        page,
                        "1"
                )
        );
    }

    public void deleteCondition(String twitter_id, OnAcceptResListener listener) {
        requestNormalData(
                NetEngine.getService().deteleCondition(twitter_id),
                listener
        );
    }

    public void getLabelData() {
        // A single label is taken from the view, and the three empty strings fill the middle
        // arguments of getConditionTwo.
        String label = view.getParams_2();
        requestPageListData(
                NetEngine.getService().getConditionTwo(
                        page,
                        "",
                        "",
                        "",
                        label
                )
        );
    }

    public void setLike(String uid, OnAcceptResListener listener) {
        requestNormalData(
                NetEngine.getService().getConditionLike(uid),
                listener
        );
    }

    public void getZhuanFaNum(String twitter_id) {
        requestNormalData(
                NetEngine.getService().getZhuanFaNum(twitter_id),
                res -> {
                    // The response message, not its data, is what reaches setShareVideo.
                    view.setShareVideo(res.getMsg());
                    return false;
                }
        );
    }

    public void getBgImage(String comments_num) {
        requestNormalData(
                NetEngine.getService().getBgImage(comments_num),
                res -> {
                    // The response data is taken as a ConditionBgImage and passed to the view as
                    // is, with no status check.
                    ConditionBgImage background = res.getData();
                    view.setBgImage(background);
                    return false;
                }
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
