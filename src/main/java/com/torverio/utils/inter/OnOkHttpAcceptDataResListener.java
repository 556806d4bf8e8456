/*
 * Callback given only data of type D, returning a boolean to its caller.
 */
package com.torverio.utils.inter;

public interface OnOkHttpAcceptDataResListener<D> {
  boolean onAcceptData(D d);
}
