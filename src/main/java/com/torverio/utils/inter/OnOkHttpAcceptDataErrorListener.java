/*
 * Callback given code and message strings, returning a boolean to its caller.
 */
package com.torverio.utils.inter;

public interface OnOkHttpAcceptDataErrorListener {
  boolean onAcceptData( String code,  String message);
}
