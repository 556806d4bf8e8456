/*
 * Callback given data of type D plus code and message strings, returning a boolean.
 */
package com.torverio.utils.inter;

public interface OnOkHttpAcceptDataListener<D> {
  boolean onAcceptData(D t,  String code,  String message);
}
