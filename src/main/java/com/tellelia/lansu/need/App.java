/*
 * Sets up the app's process-wide services when the application starts. After BaseApp's setup it
 * initialises the SPUtil store and builds the WeChat API object held in wxapi. It then
 * pre-initialises umeng and starts Bugly. The two overrides give BaseApp its database file name
 * and the application instance.
 */
package com.tellelia.lansu.need;

import com.tellelia.lansu.wechat.WeChatUtil;
import com.tencent.bugly.Bugly;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torverio.common.BaseApp;
import com.torverio.utils.SPUtil;
import com.umeng.commonsdk.UMConfigure;

/**
 * The application: the WeChat API, umeng analytics and bugly upgrades; the rest comes from BaseApp.
 */
public class App extends BaseApp {
    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    /**
     * Null until onCreate has run; code that reads it assumes the application has started.
     */
    public static IWXAPI wxapi;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any other SPUtil use, because NetEngine's interceptor reads the token
        // through SPUtil on every request.
        SPUtil.init(this);
        wxapi = WXAPIFactory.createWXAPI(this, WeChatUtil.WECHAT_APP_ID, true);
        wxapi.registerApp(WeChatUtil.WECHAT_APP_ID);
        UMConfigure.preInit(this, UMENG_APP_KEY, "lansu");
        // The third argument is Bugly's debug flag, which is left off here.
        Bugly.init(this, BUGLY_APP_ID, false);
    }

    @Override
    protected String getDbName() {
        return "lansu.db";
    }

    @Override
    protected BaseApp getContext() {
        return this;
    }
}
