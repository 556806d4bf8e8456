/*
 * Sends three kinds of login request (password, WeChat code and QQ openid) through the NetEngine
 * service and passes each returned LoginBean to the view's getLogin. The WeChat and QQ requests
 * also take an error listener. When the server answers with one specific status, that listener
 * opens RegisterAccountActivity and puts the openid in the bundle under "wx_openid" or
 * "qq_openid".
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.activity.RegisterAccountActivity;
import com.tellelia.lansu.ui.mvp.model.LoginBean;
import com.tellelia.lansu.ui.mvp.view.LoginAndRegisterView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.OnErrorCodeListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.BasePresenter;
import com.torverio.utils.B;
import com.torverio.utils.UiSwitch;

public class LoginAndRegisterPresenter extends BasePresenter<LoginAndRegisterView> {
    public void getLogin(String username, String password) {
        requestNormalData(NetEngine.getService().passwordLogin(username, password), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Unlike wxLogin and qqLogin, this handler casts the data to LoginBean without
                // testing isOk first.
                LoginBean data = (LoginBean) res.getData();
                view.getLogin(data);
                return false;
            }
        }, true);
    }

    public void wxLogin(String code) {
        requestNormalData(NetEngine.getService().wxLogin(code), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if(res.isOk()){
                    LoginBean object = (LoginBean) res.getData();
                    view.getLogin(object);
                }
                return false;
            }
        }, new OnErrorCodeListener() {
            @Override
            public boolean onResAccept(Res res) {
                // When the status equals 1000006, the openid is read from the error response's own
                // data, so that payload must be a LoginBean. Any other error status does nothing
                // here.
                if (res.getStatus()==1000006) {/////没有微信账号。者请注册账号，带微信返回的openid去注册
                    LoginBean object = (LoginBean) res.getData();
                    UiSwitch.bundle(view.getContext(),RegisterAccountActivity.class, B.with().putString("wx_openid",object.openid).ok());
                }
                return false;
            }
        }, true);
    }

    public void qqLogin(String openid) {
        requestNormalData(NetEngine.getService().qqLogin(openid), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if(res.isOk()){
                    LoginBean object = (LoginBean) res.getData();
                    view.getLogin(object);
                }
                return false;
            }
        }, new OnErrorCodeListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Here the openid comes from the method's own argument, not from the response, so
                // the error payload is never read.
                if (res.getStatus()==1000007) {/////没有QQ账号。请注册账号，带QQ的openid去注册
                    UiSwitch.bundle(view.getContext(),RegisterAccountActivity.class, B.with().putString("qq_openid",openid
                    ).ok());
                }
                return false;
            }
        }, true);

    }
}
