/*
 * Wraps the Tencent QQ SDK for login and sharing to QQ. The first with() call builds the single
 * QQUtil and the Tencent client from the application context and the app_id of that moment. Every
 * with() call then stores the given Activity, which login and both shareToQQ variants hand to the
 * SDK. Results reach BaseUiListener, and onActivityResult passes the host Activity's result data
 * and a listener back to the SDK.
 */
package com.tellelia.lansu.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

import org.json.JSONObject;

public class QQUtil {
    public static final String ALIPAYRESULT = "ALIPAYRESULT";
    private static QQUtil qqUtil;
    /**
     * Read only during the first with() call, so changing it later does not affect the Tencent
     * client already created.
     */
    public static String app_id = "YOUR_QQ_APP_ID";
    private static Tencent mTencent;
    private Activity activity;

    private int mExtarFlag = 0x00;


    private QQUtil() {
    }

    public static QQUtil with(Activity activity) {
        if (qqUtil == null) {
            qqUtil = new QQUtil();
            mTencent = Tencent.createInstance(app_id, activity.getApplicationContext());
        }
        qqUtil.activity = activity;
        return qqUtil;
    }

    public void login(BaseUiListener listener) {

        // While the SDK reports a valid session no login request is made, and the listener is not
        // handed to the SDK.
        if (!mTencent.isSessionValid()) {
            mTencent.login(activity, "all", listener);

        }

    }

    public void shareToQQ(BaseUiListener listener, String title, String url, String decorate, String logo_url, boolean show) {

        Bundle params = new Bundle();
        //这条分享消息被好友点击后的跳转URL。
        params.putString("targetUrl", url);
        //分享的标题。
        params.putString("title", title);
        //分享的图片URL
        params.putString("imageUrl", logo_url);
        //分享的消息摘要
        params.putString("summary", decorate);
        // 手Q客户端顶部返回按钮的文字
        params.putString("appName", "");
        params.putInt("req_type", 1);

        // The flag lives on the shared instance; its auto-open bit follows each call's show
        // argument.
        if (show) {
            mExtarFlag |= 1;//分享后自动打开发表说说
        } else {
            mExtarFlag &= ~1;
        }
        params.putInt("cflag", mExtarFlag);

        // A null listener is replaced by a plain BaseUiListener, whose empty hooks ignore every
        // result.
        if (listener == null)
            listener = new BaseUiListener();

        mTencent.shareToQQ(activity, params, listener);
    }

    /**
     * Sends only the request type and the image list; no title, link, summary or flag is set in
     * this variant.
     */
    public void shareToQQ(BaseUiListener listener, ArrayList<String> imageList) {

        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putStringArrayList("imageUrl", imageList);

        if (listener == null)
            listener = new BaseUiListener();

        mTencent.shareToQQ(activity, params, listener);
    }

    //将回调结果交给QQ SDK处理
    public void onActivityResult(int requestCode, int resultCode, Intent data, BaseUiListener listener) {
        mTencent.onActivityResultData(requestCode, resultCode, data, listener);
    }


    public static class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {

            // Null responses and empty JSON objects end here, so doComplete only ever sees a
            // non-empty object.
            if (null == response) {
                return;
            }
            JSONObject jsonObject = (JSONObject) response;
            if (null != jsonObject && jsonObject.length() == 0) {
                return;
            }

            doComplete((JSONObject) response);
        }

        /**
         * Subclasses override this to use a non-empty result; the base version does nothing.
         */
        protected void doComplete(JSONObject values) {

        }
        @Override
        public void onError(UiError e) {
        }
        @Override
        public void onCancel() {
        }
    }

}
