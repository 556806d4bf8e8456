/*
 * Contract with an isRxbus boolean query plus register and un_register methods.
 */
package com.torverio.ui.mvp.view;

public interface BusView {
  boolean isRxbus() ;

  void register() ;

  void un_register() ;
}
