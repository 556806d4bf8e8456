/*
 * Lazily creates one shared instance that sends text messages to WeChat, reusing App.wxapi when it
 * is set and otherwise creating an IWXAPI with the app id and registering it.
 */
package com.tellelia.lansu.utils.wechat;

import android.content.Context;

import com.tellelia.lansu.need.App;
import com.tellelia.lansu.wechat.WeChatUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares plain text to WeChat through its SDK.
 */
public class WechatShareManager {
    private static WechatShareManager instance;
    private final IWXAPI wxapi;

    private WechatShareManager(Context context) {
        if (App.wxapi != null) {
            wxapi = App.wxapi;
        } else {
            wxapi = WXAPIFactory.createWXAPI(context.getApplicationContext(), WeChatUtil.WECHAT_APP_ID, true);
            // Only an API created here is registered; App.wxapi is used as is.
            wxapi.registerApp(WeChatUtil.WECHAT_APP_ID);
        }
    }

    /**
     * The context is used only on the first call.
     */
    public static WechatShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new WechatShareManager(context);
        }
        return instance;
    }

    /** scene: SendMessageToWX.Req.WXSceneSession (0, friends) or WXSceneTimeline (1). */
    public void shareText(String text, int scene) {
        // The text is both the message body and its description.
        WXMediaMessage msg = new WXMediaMessage(new WXTextObject(text));
        msg.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tag unique to the millisecond of sending.
        req.transaction = "text" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        wxapi.sendReq(req);
    }
}
