/*
 * Two no-argument hooks, anim and animed, for implementers to supply.
 */
package com.torverio.ui.fragment;

public interface AnimInterface {
  /**
   * 前面
   */
  void anim() ;

  /**
   * 后面
   */
  void animed();
}
