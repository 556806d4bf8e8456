/*
 * Declares no requests; binds OrderView to BasePresenter's inherited behavior.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.ui.mvp.view.OrderView;
import com.torverio.common.mvp.BasePresenter;

public class OrderPresenter extends BasePresenter<OrderView> {
}
