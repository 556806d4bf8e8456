/*
 * Adds nothing to PayPresenter; it reuses the WeChat and Alipay pre-pay requests.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.ui.mvp.view.ApplyInputView;

public class OrderDetailPresenter extends PayPresenter<ApplyInputView> {
}
