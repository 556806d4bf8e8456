/*
 * Presenter for CardHistoryView adding no members to what BasePresenter provides.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.ui.mvp.view.CardHistoryView;
import com.torverio.common.mvp.BasePresenter;

public class CardHistoryPresenter extends BasePresenter<CardHistoryView> {
}
