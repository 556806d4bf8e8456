/*
 * Single-method callback whose getCode takes and returns nothing.
 */
package com.torverio.utils.inter;

public interface GetCodeInter {
  void getCode() ;
}
