/*
 * Checks that the WeChat app is installed through the WeChat Open SDK, then sends an OAuth login
 * request with the snsapi_userinfo scope. If the app is not installed, it shows a toast instead.
 */
package com.tellelia.lansu.need.untilwx;

import android.content.Context;

import com.tellelia.lansu.wechat.WeChatUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torverio.utils.Toasts;

import java.util.UUID;

public class WechatShareUtil {


    public static String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";


    /**
     * 检测手机是否安装了微信
     */
    public static boolean isWeixinAvilible(Context context) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, true);
        return api.isWXAppInstalled();
    }

    public static void setWXLoigin(Context context) {
        if (isWeixinAvilible(context)) {
            IWXAPI api = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, true);
            api.registerApp(WECHAT_APP_ID);
            SendAuth.Req req = new SendAuth.Req();

            req.scope = "snsapi_userinfo";
            // The same random UUID goes into the request and into WeChatUtil.authState, so both
            // hold the state value that is sent to WeChat.
            req.state = WeChatUtil.authState = UUID.randomUUID().toString();
            api.sendReq(req);
        } else {
            Toasts.toast(context, "您未安装微信或微信版本过低，无法分享");
        }
    }



}
