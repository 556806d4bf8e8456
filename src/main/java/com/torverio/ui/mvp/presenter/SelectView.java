/*
 * Adds no members to RLRVView and serves as SelectPresenter's view type.
 */
package com.torverio.ui.mvp.presenter;

import com.torverio.common.mvp.RLRVView;

public interface SelectView extends RLRVView{
}
