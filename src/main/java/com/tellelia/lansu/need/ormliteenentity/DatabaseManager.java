/*
 * Provides wrappers for saving, updating, querying and deleting objects through the shared LiteOrm
 * instance returned by OrmUtils.getLiteOrm(). Every call fetches that instance, so the database is
 * created on first use. getQueryByWhereLength and deleteDatabase are not static and need an
 * instance.
 */
package com.tellelia.lansu.need.ormliteenentity;

import android.util.Log;

import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class DatabaseManager {

    public static <T> long insert(T t) {
        return OrmUtils.getLiteOrm().save(t);
    }

    public static <T> void insertAll(List<T> data) {
        OrmUtils.getLiteOrm().save(data);
    }

    public static <T> void setUpData(T t) {
        OrmUtils.getLiteOrm().update(t);
    }

    public static <T> List<T> getQueryAll(Class<T> clazz) {
        return OrmUtils.getLiteOrm().query(clazz);
    }

    public static <T> ArrayList<T> getQueryAll2(Class<T> clazz) {
        // The cast throws ClassCastException if the list returned by query is not an ArrayList.
        return (ArrayList<T>) OrmUtils.getLiteOrm().query(clazz);
    }

    public static <T> List<T> getQueryByWhere(Class<T> clazz, String field, String[] value) {
        // field is joined into the SQL text as written and must be a column name. Only value is
        // bound to the "?" placeholder.
        return OrmUtils.getLiteOrm().query(new QueryBuilder(clazz).where(field + "=?", value));
    }

    public <T> List<T> getQueryByWhereLength(Class<T> clazz, String field, String[] value, int index, int len) {
        // limit(index, len) skips index rows and returns at most len rows. For example, index 20
        // and len 10 return rows 21 to 30.
        return OrmUtils.getLiteOrm().query(new QueryBuilder(clazz).where(field + "=?", value).limit(index, len));
    }

    public static <T> List<T> getQueryByWhereId(Class<T> clazz, int index, int len) {
        return OrmUtils.getLiteOrm().query(new QueryBuilder(clazz).limit(index, len));
    }

    public static <T> T getQueryById(Class<T> clazz, int id) {
        return OrmUtils.getLiteOrm().queryById(id, clazz);
    }

    /**
     * fieldval "ab" binds "%ab%", which matches any value containing ab anywhere.
     */
    public static <T> List<T> getVageQuery(Class<T> clazz, String field, String fieldval) {
        return OrmUtils.getLiteOrm().query(new QueryBuilder(clazz).where(field + " LIKE ?",
                new String[]{"%" + fieldval + "%"}));
    }

    public static <T> void delete(T t) {
        OrmUtils.getLiteOrm().delete(t);
        // The message is logged once delete returns, whether or not any row was removed.
        Log.e("-lite-", "com.utils.OrmUtils.getLiteOrm()=删除成功");
    }

    public static <T> void delete(Class<T> clazz) {
        OrmUtils.getLiteOrm().delete(clazz);
    }

    public static <T> void deleteList(List<T> list) {
        OrmUtils.getLiteOrm().delete(list);
    }

    public static <T> void deleteList(ArrayList<T> list) {
        OrmUtils.getLiteOrm().delete(list);
    }

    public void deleteDatabase() {
        OrmUtils.getLiteOrm().deleteDatabase();
    }
}
