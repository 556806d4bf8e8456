package com.tencent.tauth;

/**
 * Stand-in for the QQ open SDK (com.tencent.tauth): the outcome of a sign-in or share.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
