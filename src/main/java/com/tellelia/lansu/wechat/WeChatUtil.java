/*
 * Sends WeChat Open SDK requests for login, web and video sharing, payment, subscription messages
 * and image sharing. The static senders use App.wxapi when it is set; otherwise they create an
 * IWXAPI, register it under WECHAT_APP_ID, fill an SDK request object and call sendReq.
 * setWeChatShare loads its thumbnail on a background thread before sending, while the other
 * senders work on the calling thread. shareImage uses the static iwxapi field instead, so init
 * must run before it. setWXLoigin stores the random state it sends in authState.
 */
package com.tellelia.lansu.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import com.tellelia.lansu.R;
import com.tellelia.lansu.need.App;
import com.tellelia.lansu.need.untils.BitmapUtils;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torverio.utils.Toasts;
import com.torverio.widget.Dialog;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

public class WeChatUtil {
    /**
     * Set only by init and read only by shareImage; the static helpers never use it.
     */
    public static IWXAPI iwxapi;
    public static  String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /** The state of the login request last sent to WeChat; WXEntryActivity takes only the answer that carries it. */
    public static String authState;


    /**
     * Creates the API with signature checking enabled (the third argument) and registers the app
     * id; returns this so the call can be chained.
     */
    public WeChatUtil init(Context context) {
        iwxapi = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, true);
        iwxapi.registerApp(WECHAT_APP_ID);
        return this;

    }

    /**
     * 微信登录
     */
    public static void setWXLoigin(Context context) {
        if (isWeixinAvilible(context)) {
            IWXAPI wxapi;
            // When App.wxapi is unset, a new API is made without an app id and registered right
            // after. The same fallback is repeated in each static sender below.
            if (App.wxapi != null)
                wxapi = App.wxapi;
            else {
                wxapi = WXAPIFactory.createWXAPI(context, null);
                wxapi.registerApp(WeChatUtil.WECHAT_APP_ID);
            }
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // A new UUID is made for every login, so an answer to an earlier request no longer
            // matches authState.
            req.state = authState = UUID.randomUUID().toString();
            wxapi.sendReq(req);
        } else {
            Toasts.toast(context, "您未安装微信或微信版本过低，无法分享");

        }
    }

    /**
     * 是否安装微信软件
     */
    public static boolean isWeixinAvilible(Context context) {
        IWXAPI wxapi;
        if (App.wxapi != null)
            wxapi = App.wxapi;
        else {
            wxapi = WXAPIFactory.createWXAPI(context, null);
            wxapi.registerApp(WECHAT_APP_ID);
        }
        if (wxapi.isWXAppInstalled()) {
            return true;
        } else
            return false;
    }

    /**
     * 分享接口
     *
     */
    public static void setShow(Context context, String byteShareType, String url, String shareTitle, String shareContent, String str3, String str4, String str5, String shareBySceneNum, String byteShareImg) {
        setWeChatShare(context, byteShareType, url, shareTitle, shareContent, str3, str4, str5, shareBySceneNum, byteShareImg);
    }

    /**
     * 分享网页地址到微信
     */
    public static void setShow(Context context, String byteShareType, String url, String shareTitle, String shareContent, String shareBySceneNum, String byteShareImg) {
        // Passes empty strings for str3 to str5, so the shared page keeps its URL.
        setWeChatShare(context, byteShareType, url, shareTitle, shareContent, "", "", "", shareBySceneNum, byteShareImg);
    }

    /**
     * 将网页分享到微信[type 1---会话 2---朋友圈 3---收藏]
     *
     */
    public static void shareUrl(Context context, String url, String title, String researchers, int type) {
        IWXAPI wxapi;
        if (App.wxapi != null)
            wxapi = App.wxapi;
        else {
            wxapi = WXAPIFactory.createWXAPI(context, null);
            wxapi.registerApp(WECHAT_APP_ID);
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = researchers;

        // The thumbnail is always the launcher icon, compressed and scaled to 100 by 100. The
        // source bitmap is recycled after scaling, and the scaled copy is recycled inside
        // bmpToByteArray.
        Bitmap bmp = BitmapUtils.compressImage(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
        bmp.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp, true);

        //构造网页
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;

        // A type other than 1, 2 or 3 leaves req.scene unset.
        if (type == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        if (type == 2) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        if (type == 3) {
            req.scene = SendMessageToWX.Req.WXSceneFavorite;
        }

        wxapi.sendReq(req);
    }


    /**
     * 分享到微信
     *
     * @param str0         分享类型（1网页 2视频）
     * @param mediaStr     分享地址
     * @param str1         分享标题
     * @param str2         分享内容
     * @param str3         非空时网页地址置空
     * @param str4         未使用
     * @param str5         未使用
     * @param shareBySceneNum   分享场景（1会话,2朋友圈,3收藏）
     * @param shareByteShareImg 分享图片
     */
    public static void setWeChatShare(final Context context, final String str0, String mediaStr, String str1, String str2, final String str3, final String str4, final String str5, final String shareBySceneNum, final String shareByteShareImg) {
        IWXAPI wxapi;
        if (App.wxapi != null)
            wxapi = App.wxapi;
        else {
            wxapi = WXAPIFactory.createWXAPI(context, null);
            wxapi.registerApp(WECHAT_APP_ID);
        }
        final IWXAPI mWXApi = wxapi;
        final WXMediaMessage msg;
        // Only "1" builds a web page object; any other value, not just "2", builds a video object.
        if (str0.equals("1")) {

            WXWebpageObject webpage = new WXWebpageObject();
            // A non-empty str3 blanks the link; for example, str3 "x" shares the title and
            // description with an empty URL.
            if (TextUtils.isEmpty(str3))
                webpage.webpageUrl = mediaStr;
            else
                webpage.webpageUrl = "";
            msg = new WXMediaMessage(webpage);
        } else {


            WXVideoObject video = new WXVideoObject();
            video.videoUrl = mediaStr;
            msg = new WXMediaMessage(video);
        }
        msg.title = str1;
        msg.description = str2;
        // The image download runs off the calling thread. msg and the API are captured as finals,
        // and the request is sent from this thread once the thumbnail is ready.
        new Thread() {
            @Override
            public void run() {
                super.run();
                Bitmap bmp = null;
                // An empty address or "0" skips the download. Exceptions from getimage are
                // swallowed and leave bmp null, which falls back to the launcher icon below.
                if (!TextUtils.isEmpty(shareByteShareImg) && !shareByteShareImg.equals("0")) {
                    try {
                        // 地址已带参数时直接使用，否则追加缩放参数
                        String s[] = shareByteShareImg.split("\\?");
                        // For example, "a.png?v=2" splits into two parts and is fetched as is,
                        // while "a.png" has the resize query appended.
                        if (s.length >= 2)
                            bmp = BitmapUtils.getimage(shareByteShareImg);
                        else bmp = BitmapUtils.getimage(shareByteShareImg + "?x-oss-process=image/resize,m_lfit,h_500,w_500");
                    } catch (Exception e) {
                    }
                }

                // In both branches the thumbnail is scaled to 100 by 100, and the source bitmap is
                // recycled before encoding.
                if (bmp == null) {
                    Bitmap bitmap = BitmapUtils.compressImage(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                    bitmap.recycle();
                    msg.thumbData = bmpToByteArray(thumbBmp, true);
                } else {
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
                    bmp.recycle();
                    msg.thumbData = bmpToByteArray(thumbBmp, true);
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                //构造网页，创建req对象
                if (str0.equals("1")) {
                    req.transaction = buildTransaction("webpage");
                } else if (str0.equals("2")) {
                    req.transaction = buildTransaction("video");
                }
                req.message = msg;
                // A scene number other than "1", "2" or "3" leaves req.scene unset.
                if (shareBySceneNum.equals("1")) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;//分享到微信对话
                }
                if (shareBySceneNum.equals("2")) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;//分享到微信朋友圈
                }
                if (shareBySceneNum.equals("3")) {
                    req.scene = SendMessageToWX.Req.WXSceneFavorite;//收藏
                }
                mWXApi.sendReq(req);
            }
        }.start();

    }

    /**
     * 微信支付
     */
    public static void weChatPay(Context context, WeChatPayInfo weChatPayInfo) {
        IWXAPI wxapi;
        if (App.wxapi != null)
            wxapi = App.wxapi;
        else {
            wxapi = WXAPIFactory.createWXAPI(context, null);
            wxapi.registerApp(WeChatUtil.WECHAT_APP_ID);
        }
        // Any exception while building or sending the request is shown as a toast with its message
        // rather than thrown.
        try {
            // The progress dialog is dismissed only after the pay request has been passed to
            // sendReq. When WeChat is not installed, only a toast appears and the dialog is left
            // as it was.
            if (weChatPayInfo != null) {
                if (weChatPayInfo != null) {
                    if (wxapi.isWXAppInstalled()) {
                        PayReq request = new PayReq();
                        request.appId = weChatPayInfo.appid;
                        request.partnerId = weChatPayInfo.partnerid;
                        request.prepayId = weChatPayInfo.prepayid;
                        request.nonceStr = weChatPayInfo.noncestr;
                        request.timeStamp = weChatPayInfo.timestamp;
                        request.packageValue = weChatPayInfo.packageX;
                        request.sign = weChatPayInfo.sign;
                        wxapi.sendReq(request);
                        Dialog.dismissProgressDialog();
                    } else {
                        Toast.makeText(context, "异常", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(context, "返回错误", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(context, "服务器请求错误", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, "异常" + e.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * 请求微信订阅消息
     */
    public static void bindWeChatSubscribe(Context context, String TemplateID, String data, int scene) {
        IWXAPI wxapi;
        if (App.wxapi != null)
            wxapi = App.wxapi;
        else {
            wxapi = WXAPIFactory.createWXAPI(context, null);
            wxapi.registerApp(WeChatUtil.WECHAT_APP_ID);
        }

        // The template id, the caller's data (in reserved) and the scene number go to WeChat
        // unchanged.
        SubscribeMessage.Req mws = new SubscribeMessage.Req();
        mws.templateID = TemplateID;
        mws.reserved = data;
        mws.scene = scene;
        wxapi.sendReq(mws);
    }

    /**
     * Encodes as PNG, which is lossless, so the quality value 100 has no effect. When needRecycle
     * is true, bmp is recycled, so callers must not use it afterwards.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        // The bytes are copied out before the stream is closed; closing a ByteArrayOutputStream
        // does not affect them.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static String buildTransaction(final String type) {
        // For example, "webpage" at time 1234 gives "webpage1234", and a null type gives just the
        // millisecond count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();

    }

    //分享图片
    public void shareImage(Bitmap image, int type) {
        // The scene defaults to the chat session; type 2 selects the timeline, and any other value
        // keeps the session.
        int scene = SendMessageToWX.Req.WXSceneSession;

        if (type == 1) {
            scene = SendMessageToWX.Req.WXSceneSession;
        }

        if (type == 2) {
            scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        //初始化WXImageObject和WXMediaMessage对象
        WXImageObject imgObj = new WXImageObject(image);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        //设置缩略图
        Bitmap thumb = Bitmap.createScaledBitmap(image, 120, 150, true);
        // The caller's bitmap is recycled here, so it must not be drawn or reused after this
        // method returns.
        image.recycle();
        msg.thumbData = bmpToByteArray(thumb, true);
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = scene;
        //调用api接口发送数据到微信
        iwxapi.sendReq(req);
    }

}
