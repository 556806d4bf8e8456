/*
 * Receives WeChat payment results. onCreate and onNewIntent pass the intent to a WeChat API
 * object, and the SDK answers through onResp. That object is App.wxapi when set, otherwise a new
 * one registered with WeChatUtil.WECHAT_APP_ID. Every result branch unregisters the API, clears
 * App.wxapi and finishes, but only when ExistenceUtils.isExistence returns false. Success posts
 * "ALIPAYRESULT" and cancel posts "CANCEL_PAY" on the hwangjr RxBus; errors post nothing.
 */
package com.tellelia.lansu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.hwangjr.rxbus.RxBus;
import com.tellelia.lansu.need.App;
import com.tellelia.lansu.need.untils.ExistenceUtils;
import com.tellelia.lansu.wechat.WeChatUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("dsakjd", "onCreate");
        if (App.wxapi != null) {
            api = App.wxapi;
        } else {
            // The fallback object must be registered with the app id before handleIntent can use
            // it.
            api = WXAPIFactory.createWXAPI(this, null);
            api.registerApp(WeChatUtil.WECHAT_APP_ID);
        }
        api.handleIntent(getIntent(), this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent, and handleIntent sends it to onResp,
        // so a result delivered to a running instance is still handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }
    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        int errCode = resp.errCode;
        Log.e("---99-", "onPayFinish, errCode = " + errCode);
        // 0, -1 and -2 are the SDK's ok, general error and user cancel codes. Any other code is
        // handled as -1.
        switch (errCode){
            case 0:
                if (!ExistenceUtils.isExistence(this)){
                    api.unregisterApp();
                    // With App.wxapi cleared, the next onCreate builds and registers a fresh
                    // object instead of reusing this unregistered one.
                    App.wxapi=null;
                    RxBus.get().post("ALIPAYRESULT", "");
                    finish();
                }
                break;
            default:
            case -1:
                Log.e("-pay--", errCode + "");
                if (!ExistenceUtils.isExistence(this)){
                    api.unregisterApp();
                    App.wxapi=null;
                    finish();
                }
                break;
            case -2:
                Log.e("-pay--", "pay=ff: ");
                if (!ExistenceUtils.isExistence(this)){
                    api.unregisterApp();
                    App.wxapi=null;
                    // Only cancel posts this tag; errors finish without posting anything.
                    RxBus.get().post("CANCEL_PAY", "");
                    finish();
                }
                break;
        }
    }

}
