/*
 * Binds a WeChat or QQ account to the current user by sending its openid. It then either tells the
 * view binding succeeded or shows the server's message.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.BindAccountView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.BasePresenter;

public class BindAccountPresenter extends BasePresenter<BindAccountView> {
    // 绑定微信
    public void bindWx(String openid) {
        requestNormalData(NetEngine.getService().bindWx(openid), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Success is judged by res.isOk(). On failure the view gets a toast with the
                // response message instead of the ok callback.
                if (res.isOk()) {
                    view.bindWxOk();
                } else {
                    view.toast(res.getMsg());
                }
                return false;
            }
        });
    }

    public void bindQQ(String openid) {
        requestNormalData(NetEngine.getService().bindQq(openid), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Same success and failure handling as bindWx, but for the QQ endpoint.
                if (res.isOk()) {
                    view.bindQqOk();
                } else {
                    view.toast(res.getMsg());
                }
                return false;
            }
        });
    }
}
