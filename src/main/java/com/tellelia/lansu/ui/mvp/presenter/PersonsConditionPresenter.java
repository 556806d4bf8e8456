/*
 * Drives a paged feed of posts and the actions on a single post. getData reads a string array from
 * the view's getParams_2 and picks one of three list requests. Each of the other methods sends one
 * request (delete, like, share count, follow or background image) and reports back through a toast
 * or a view callback. Delete and like come in two forms: one with a built-in handler and one that
 * takes the caller's listener.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import android.text.TextUtils;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.model.ConditionBgImage;
import com.tellelia.lansu.ui.mvp.view.PersonsConditionView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.RLRVPresenter;
import com.torverio.utils.Toasts;

public class PersonsConditionPresenter extends RLRVPresenter<PersonsConditionView> {
    @Override
    public void getData() {
        // The array needs at least four entries because indexes 0 to 3 are read directly; a
        // shorter array throws ArrayIndexOutOfBoundsException. A null array skips loading
        // entirely.
        String[] strings = (String[]) view.getParams_2();
        if (strings != null) {
            String conditionType = strings[0];
            String keyword = strings[1];
            String third = strings[2];
            String fourth = strings[3];
            String isPublic = null;
            // The fifth entry is optional. When it is absent, the exception is swallowed and
            // isPublic stays null.
            try {//可选参数
                isPublic = strings[4];
            } catch (Exception e) {
            }
            // Routing examples: {"4","cat",…} searches for "cat", {"2","cat","",""} lists with
            // type "2", and {"2","cat","","","1"} lists with type "4", because any non-empty fifth
            // entry replaces the type. A null conditionType throws NullPointerException here.
            if (conditionType.equals("4")) {//搜索
                requestPageListData(NetEngine.getService().getSearchTwitter(keyword, page), true);
            } else if (TextUtils.isEmpty(isPublic)) {
                requestPageListData(NetEngine.getService().getTeitterLists("" + page, conditionType, keyword), true);
            } else {
                requestPageListData(NetEngine.getService().getTeitterLists("" + page, "4", keyword), true);
            }
        }
    }

    public void deleteCondition(String id, OnAcceptResListener accept) {
        // This form gives the response only to the caller's listener; the overload below toasts
        // the message and calls deleteSuccess instead.
        requestNormalData(NetEngine.getService().deteleCondition(id), accept);
    }

    public void deleteCondition(String id) {
        requestNormalData(NetEngine.getService().deteleCondition(id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                Toasts.toast(view.getContext(), res.getMsg());
                view.deleteSuccess();
                return false;
            }
        });
    }

    /**
     * Only toasts the reply; the overload that takes a listener leaves all handling to the caller.
     */
    public void setLike(String id) {
        requestNormalData(NetEngine.getService().getConditionLike(id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                Toasts.toast(view.getContext(), res.getMsg());
                return false;
            }
        });
    }

    public void getBgImage() {
        // The empty string is a fixed argument, and the data is cast to ConditionBgImage without
        // an isOk check.
        requestNormalData(NetEngine.getService().getBgImage(""), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                ConditionBgImage image = (ConditionBgImage) res.getData();
                view.setBgImage(image);
                return false;
            }
        });
    }

    /**
     * 关注好友
     */
    public void setAttention(String staff_id) {
        // Passes staff_id to addAttention. The message goes to the view.
        requestNormalData(NetEngine.getService().addAttention(staff_id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.setAttention(res.getMsg());
                return false;
            }
        });
    }

    public void setImageBg(String bg_image) {
        requestNormalData(NetEngine.getService().setBgImage(bg_image), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The view is only signaled; no data from the response is passed to it.
                view.changeBgImage();
                return false;
            }
        }, true);
    }

    public void addFriend(int position, String userid) {
        // Sends the same addAttention request as setAttention, but toasts the message instead of
        // handing it to the view. position is not read.
        requestNormalData(NetEngine.getService().addAttention(userid), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                Toasts.toast(view.getContext(), res.getMsg());
                return false;
            }
        });
    }

    public void setLike(String id, OnAcceptResListener accept) {
        requestNormalData(NetEngine.getService().getConditionLike(id), accept);
    }

    /**
     * 分享+1
     */
    public void setShare(String twitter_id, int position, String share_num) {
        requestNormalData(NetEngine.getService().getZhuanFaNum(twitter_id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Examples: "12" becomes "13", empty becomes "1", and "abc" stays "abc". An answer
                // that is not ok reports the old count with false.
                if (res.isOk()) {//转发成功 share_num +1
                    // Further cases: "2147483647" overflows to "-2147483648", and "99999999999"
                    // fails to parse and is kept unchanged. position is only passed back to the
                    // view with the result.
                    boolean empty = TextUtils.isEmpty(share_num);
                    String newNum = "1";
                    if (!empty) {
                        try {
                            newNum = String.valueOf(Integer.parseInt(share_num) + 1);
                        } catch (Exception e) {
                            if (!TextUtils.isEmpty(share_num) && !share_num.equals("0")) {
                                newNum = share_num;
                            }
                        }
                    }
                    view.setShareSuccess(position, String.valueOf(newNum), true);
                } else {
                    view.setShareSuccess(position, share_num, false);
                }
                return false;
            }
        });
    }
}
