/*
 * Wraps the shared BaseApp.liteOrm instance for one entity class given at construction, and
 * deletes, replaces or queries that class's stored rows.
 */
package com.torverio.utils;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.torverio.common.BaseApp;

import java.util.ArrayList;

public class OrmUtils<E> {

  private Class clazz;

  public OrmUtils(Class clazz) {
    this.clazz = clazz;
  }

  /**
   * 删除
   */
  public void del() {
    BaseApp.liteOrm.delete(clazz);
  }

  /**
   * 保存list
   *
   * @param data
   */
  public void SaveList(ArrayList data) {
    // Deleting first means the saved list replaces what is stored rather than adding to it.
    del();
    BaseApp.liteOrm.save(data);
  }

  /**
   * 获取list
   *
   * @return
   */
  public ArrayList getList() {
    return BaseApp.liteOrm.query(new QueryBuilder(clazz));
  }
}
