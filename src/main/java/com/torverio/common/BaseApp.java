/*
 * An abstract application base. onCreate stores this object as the static instance, opens a
 * LiteOrm database named by the subclass's getDbName, turns off LiteOrm debugging, calls
 * KLog.init(false) and initialises BGASwipeBackHelper. Callers keep a list of activities up to
 * date through addActivity and removeActivity, and killApp finishes each listed activity before
 * killing the process. uncaughtException exits the process with status 0.
 */
package com.torverio.common;

import android.app.Activity;
import android.app.Application;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.litesuits.orm.LiteOrm;
import com.socks.library.KLog;

import java.util.ArrayList;

public abstract class BaseApp extends Application implements Thread.UncaughtExceptionHandler {
    static BaseApp instance;
    public static LiteOrm liteOrm;//数据库
    public ImageWatcherHelper iwHelper = null;
    public static Boolean refresh = false;

    private boolean splashShow;

    public boolean isSplashShow() {
        return splashShow;
    }

    public void setSplashShow(boolean splashShow) {
        this.splashShow = splashShow;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // liteOrm is static, so this check stops a later onCreate in the same process from opening
        // a second instance.
        if (liteOrm == null) {
            liteOrm = LiteOrm.newSingleInstance(this, getDbName());
        }
        liteOrm.setDebugged(false);

        KLog.init(false);

        BGASwipeBackHelper.init(this, null);
    }

    protected abstract String getDbName();

    protected abstract BaseApp getContext();

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        System.exit(0);
    }

    /**
     * An activity stays in this list until removeActivity is called. killApp finishes the listed
     * activities but does not clear the list.
     */
    private ArrayList<Activity> activities = new ArrayList<>();

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }


    public void addActivity(Activity activity) {
        activities.add(activity);
    }


    /**
     * 结束所有Activity并退出进程
     */
    public void killApp() {
        for (Activity activity : activities) {
            // Skips null entries, which addActivity does not reject.
            if (activity != null) {
                activity.finish();
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static BaseApp getInstance() {
        return instance;
    }
}
