/*
 * Backs a user's post feed. It loads posts either by search or by an id-based list, and acts on
 * single posts and users: delete, like, collect, follow, set a background image and count a share.
 * getData reads its inputs from the view's params array on every run, so the view must fill that
 * array before a load. Results come back through toasts, view callbacks or caller-supplied
 * listeners. setShare bypasses NetEngine and calls the share-count URL directly with OkHttpUtils.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import android.text.TextUtils;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.model.Condition;
import com.tellelia.lansu.ui.mvp.model.ConditionBgImage;
import com.tellelia.lansu.ui.mvp.view.TaConditionView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.RLRVPresenter;
import com.torverio.cons.Constants;
import com.torverio.utils.Msg;
import com.torverio.utils.RxBus;
import com.torverio.utils.Toasts;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class TaConditionPresenter extends RLRVPresenter<TaConditionView> {

    @Override
    public void getData() {
        // params must be a String array of at least four entries: type, the other user's id, a url
        // and a my-or-other flag. A null array skips the load entirely. params[0] must be non-null
        // because equals is called on it.
        String[] params = (String[]) view.getParams_2();
        if (params != null) {
            String type = params[0];
            String taUserId = params[1];
            String taUrl = params[2];
            String isMyOrTa = params[3];
            String notification = null;
            // The fifth entry is optional. When the array has only four entries, the index error
            // is swallowed and notification stays null.
            try {
                notification = params[4];
            }catch (Exception e){
            }

            // Type "4" loads by page through getSearchTwitter; every other type uses the listid
            // value instead of page.
            if (type.equals("4")){
                requestPageListData(NetEngine.getService().getSearchTwitter(taUserId, page), true);
            }else {
                // Without a notification the view's own type is sent. With one, "4" is sent in its
                // place, whatever other type params[0] holds.
                if (TextUtils.isEmpty(notification)) {
                    requestPageListIdData(NetEngine.getService().getTeitterLists( listid, type, taUserId), new OnAcceptResListener() {
                        @Override
                        public boolean onResAccept(Res res) {
                            // view.setPosition gets the twitter_id of the last post in the result.
                            // For example, posts with ids 11, 12 and 13 give "13". A null or empty
                            // result gives "".
                            ArrayList<Condition> twitter_ids = (ArrayList<Condition>) res.getData();
                            String twitter_id = "";
                            if (twitter_ids != null && twitter_ids.size() > 0) {
                                twitter_id = twitter_ids.get(twitter_ids.size() - 1).twitter_id;
                            }
                            view.setPosition(twitter_id);
                            return false;
                        }
                    } , true);
                } else {
                    requestPageListIdData(NetEngine.getService().getTeitterLists(listid, "4", taUserId), new OnAcceptResListener() {
                        @Override
                        public boolean onResAccept(Res res) {
                            ArrayList<Condition> twitter_ids = (ArrayList<Condition>) res.getData();
                            String twitter_id = "";
                            if (twitter_ids != null && twitter_ids.size() > 0) {
                                twitter_id = twitter_ids.get(twitter_ids.size() - 1).twitter_id;
                            }
                            view.setPosition(twitter_id);
                            return false;
                        }
                    } , true);
                }
            }
        }
    }

    /**
     * Deletes a post by id, then toasts the server message and calls view.deleteSuccess.
     */
    public void deleteCondition(String condition_id) {
        requestNormalData(NetEngine.getService().deteleCondition(condition_id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                Toasts.toast(view.getContext(), res.getMsg());
                view.deleteSuccess();
                return false;
            }
        });
    }

    /**
     * Sends a like for a post and only toasts the server message. The overload that takes a
     * listener leaves all handling to its caller.
     */
    public void setLike(String conditionId) {
        requestNormalData(NetEngine.getService().getConditionLike(conditionId), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                Toasts.toast(view.getContext(), res.getMsg());
                return false;
            }
        });
    }

    /**
     * Fetches the given user's feed background image and hands it to the view as a
     * ConditionBgImage.
     */
    public void getTaBgImage(String userId) {
        requestNormalData(NetEngine.getService().getBgImage(userId), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                ConditionBgImage image = (ConditionBgImage) res.getData();
                view.setTaBgImage(image);
                return false;
            }
        });
    }

    /**
     * Follows a user through addAttention and passes the server message to view.setAttention.
     */
    public void setAttention(String taId) {
        requestNormalData(NetEngine.getService().addAttention(taId), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.setAttention(res.getMsg());
                return false;
            }
        });
    }

    /**
     * Saves a background image url and posts message 16 with an empty payload on the RxBus; the
     * view itself is not called.
     */
    public void setImageBg(String bgUrl) {
        requestNormalData(NetEngine.getService().setBgImage(bgUrl), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                RxBus.getDefault().post(new Msg(16, ""));
                return false;
            }
        });
    }

    /**
     * These listener variants make the same requests as setAttention and setLike but leave every
     * outcome to the supplied listener.
     */
    public void addFriend(String userId, OnAcceptResListener listener) {
        requestNormalData(NetEngine.getService().addAttention(userId), listener);
    }

    public void setLike(String twitterId, OnAcceptResListener listener) {
        requestNormalData(NetEngine.getService().getConditionLike(twitterId), listener);
    }

    /**
     * Collects a post through colleced; the result goes only to the listener.
     */
    public void setCollection(String twitterId, OnAcceptResListener listener) {
        requestNormalData(NetEngine.getService().colleced(twitterId), listener);
    }

    /**
     * Records one share of a post, then reports the post's list position and a count string to the
     * view. When view is null, no request is made.
     */
    public void setShare(String twitterId, int position, String zhuanfa_num) {

        if (view != null) {
            // A plain GET with twitter_id as a query parameter, built on Constants.BASE_URL rather
            // than NetEngine's service.
            OkHttpUtils.get().url(Constants.BASE_URL + "User/Twitter/zhuanfa_num")
                    .addParams("twitter_id", twitterId)
                    .build()
                    .execute(new StringCallback() {
                        // A network error is ignored: the view is not told, and the shown count
                        // stays as it was.
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response);
                                // status 1 means the share was counted. Any other value passes the
                                // old count back with false.
                                int status = jsonObject.getInt("status");
                                if (status == 1) {
                                    // An empty or null count becomes "1", and a numeric one is
                                    // raised by one. For example, "5" becomes "6".
                                    String shareNum = "1";
                                    if (!TextUtils.isEmpty(zhuanfa_num)) {
                                        try {
                                            // A number outside int range, such as "99999999999",
                                            // fails to parse and is kept unchanged by the catch.
                                            shareNum = String.valueOf(Integer.parseInt(zhuanfa_num) + 1);
                                        } catch (Exception e) {
                                            // a non-numeric count is kept as it is, unless it is "0"
                                            if (!zhuanfa_num.equals("0")) {
                                                shareNum = zhuanfa_num;
                                            }
                                        }
                                    }

                                    view.setShareSuccess(position, String.valueOf(shareNum), true);
                                } else {
                                    view.setShareSuccess(position, zhuanfa_num, false);
                                }
                            } catch (JSONException e) {
                                // A body that is not JSON or lacks status is only logged, and the
                                // view is not notified.
                                e.printStackTrace();
                            }

                        }
                    });

        }

    }
}
