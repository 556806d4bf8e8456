/*
 * Holds one lazily created LiteOrm instance, bound to the application context and the wuliuben.db
 * database, for DatabaseManager and other callers.
 */
package com.tellelia.lansu.need.ormliteenentity;

import com.litesuits.orm.LiteOrm;
import com.tellelia.lansu.need.App;

/**
 * ORM数据库管理工具
 */
public class OrmUtils {

    private static LiteOrm liteOrm;

    private OrmUtils() {
    }

    public static LiteOrm getLiteOrm() {
        // Only the first call, while the field is still null, creates the instance and turns on
        // debug mode.
        if (liteOrm == null) {
            synchronized (OrmUtils.class) {
                liteOrm = LiteOrm.newSingleInstance(App.getInstance().getApplicationContext(), "wuliuben.db");
                liteOrm.setDebugged(true); // 开启调试模式
            }
        }
        return liteOrm;
    }
}
