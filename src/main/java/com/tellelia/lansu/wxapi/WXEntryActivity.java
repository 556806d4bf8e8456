/*
 * Handles WeChat SDK callbacks. onCreate passes the launching intent to a newly created WeChat API
 * object, with this activity as the handler, and the SDK reports the outcome through onResp. A
 * successful login answer is checked against WeChatUtil.authState, and its code is posted on the
 * hwangjr RxBus. Any other successful answer posts Msg 14 on the torverio RxBus and may show a
 * toast. Registration with the hwangjr RxBus happens in onCreate and is undone in onDestroy, so
 * the two calls stay paired.
 */
package com.tellelia.lansu.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.hwangjr.rxbus.RxBus;
import com.tellelia.lansu.need.untils.ExistenceUtils;
import com.tellelia.lansu.wechat.WeChatUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torverio.utils.Msg;
import com.torverio.utils.Toasts;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
        // The API object is built for this launch only and is not stored. The third argument,
        // true, is createWXAPI's signature-check flag.
        WXAPIFactory.createWXAPI(this, WeChatUtil.WECHAT_APP_ID, true).handleIntent(getIntent(), this);

    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Codes not listed below are logged, and the activity then finishes.
        switch (baseResp.errCode) {
            // Reached for any errCode other than ERR_OK, ERR_AUTH_DENIED and ERR_USER_CANCEL. The
            // activity finishes only when ExistenceUtils.isExistence returns false.
            default:
                Log.e("WXTest", "baseResp = " + baseResp);
                if (!ExistenceUtils.isExistence(this))
                    finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                // The auth code goes out on RxBus under the exact tag "ADD_SEND_CODE", once, and only
                // when the answer carries the state of the login request last sent.
                if (baseResp instanceof SendAuth.Resp) {//微信授权的回调
                    String code = ((SendAuth.Resp) baseResp).code;
                    Log.e("WXTest", "onResp code = " + code);
                    // authState is cleared before posting, so a second response carrying the same
                    // state no longer matches. If authState is null or differs, no code is posted
                    // and no result is set, yet the activity still finishes.
                    if (WeChatUtil.authState != null && WeChatUtil.authState.equals(((SendAuth.Resp) baseResp).state)) {
                        WeChatUtil.authState = null;
                        RxBus.get().post("ADD_SEND_CODE", code);
                        setResult(RESULT_OK);
                    }
                    // This finish runs for every SendAuth response and does not first check
                    // ExistenceUtils, unlike every other branch.
                    finish();
                } else {//分享结果回调
                    // Any other successful response is treated as a share; an H5 page waits for it as Msg 14.
                    com.torverio.utils.RxBus.getDefault().post(new Msg(14, ""));
                    Prompt();
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                if (!ExistenceUtils.isExistence(this))
                    finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (!ExistenceUtils.isExistence(this))
                    finish();
                break;

        }
    }

    /**
     * The toast and finish both happen only when ExistenceUtils.isExistence returns false;
     * otherwise the activity stays open.
     */
    public void Prompt() {
        if (!ExistenceUtils.isExistence(this)) {
            Toasts.toast(WXEntryActivity.this, "分享成功");
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and returns false, so the superclass never handles that key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

}
