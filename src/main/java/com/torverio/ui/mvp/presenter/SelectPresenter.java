/*
 * Presenter for SelectView whose getData override is empty, so a call does nothing.
 */
package com.torverio.ui.mvp.presenter;

import com.torverio.common.mvp.RLRVPresenter;

public class SelectPresenter extends RLRVPresenter<SelectView> {
  @Override
  public void getData() {

  }
}
