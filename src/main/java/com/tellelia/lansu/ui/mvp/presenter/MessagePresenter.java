/*
 * Declares no requests; binds MessageView to what BasePresenter provides.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.ui.mvp.view.MessageView;
import com.torverio.common.mvp.BasePresenter;

public class MessagePresenter extends BasePresenter<MessageView> {
}
