/*
 * Shows which login accounts are bound and lets the user rebind them. initThings reads wx_openid,
 * qq_openid and mobile from the extras, and an empty openid marks its row unbound. The phone row
 * asks for confirmation, opens BindPhoneActivity with request code 1000, and onActivityResult
 * shows the returned number. The QQ row runs QQUtil login through baseUiListener, whose openid
 * goes to the presenter's bindQQ. The WeChat row starts WeChatUtil login, and its code later
 * arrives on the "ADD_SEND_CODE" bus tag for bindWx; bindWxOk and bindQqOk then mark the matching
 * row bound.
 */
package com.tellelia.lansu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.base.BaseActivity;
import com.tellelia.lansu.ui.mvp.presenter.BindAccountPresenter;
import com.tellelia.lansu.ui.mvp.view.BindAccountView;
import com.tellelia.lansu.wechat.QQUtil;
import com.tellelia.lansu.wechat.WeChatUtil;
import com.socks.library.KLog;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.DialogHelper;
import com.torverio.widget.TitleBar;
import com.torverio.widget.baseview.BaseLinearLayout;

import org.json.JSONObject;

public class BindAccountActivity extends BaseActivity<BindAccountPresenter> implements BindAccountView{
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ll_tel)
    BaseLinearLayout llTel;
    @BindView(R.id.ll_wx)
    BaseLinearLayout llWx;
    @BindView(R.id.ll_qq)
    BaseLinearLayout llQq;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    /**
     * Values from the extras; an empty openid decides whether tapping the row logs in directly or
     * asks first.
     */
    private String wx_openid;
    private String qq_openid;
    private String mobile;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bind_account;
    }

    @Override
    protected void initThings(Bundle state) {
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            // Missing keys default to an empty string, which shows not_bind in small_color; a
            // non-empty value shows already_bind in big_color.
            wx_openid = bundle.getString("wx_openid","");
            qq_openid = bundle.getString("qq_openid","");
            mobile = bundle.getString("mobile","");

            tvTel.setText(mobile);

            tvWx.setText(TextUtils.isEmpty(wx_openid)?R.string.not_bind:R.string.already_bind);
            tvWx.setTextColor(TextUtils.isEmpty(wx_openid)?getResources().getColor(R.color.small_color):getResources().getColor(R.color.big_color));

            tvQq.setText(TextUtils.isEmpty(qq_openid)?R.string.not_bind:R.string.already_bind);
            tvQq.setTextColor(TextUtils.isEmpty(qq_openid)?getResources().getColor(R.color.small_color):getResources().getColor(R.color.big_color));
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BindAccountPresenter createPresenter() {
        return new BindAccountPresenter();
    }

    @OnClick({R.id.ll_tel, R.id.ll_qq, R.id.ll_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tel:
                // Confirming with the tv_logout button opens BindPhoneActivity for result 1000;
                // tv_cancel gets a null listener.
                DialogHelper.with(getContext()).setContentView(R.layout.dialog_normal).setText(R.id.tv_h1,"账户解绑").setText(R.id.tv_title,"确认从当前账户解绑？")
                        .setOnClickListener(R.id.tv_cancel, null)
                        .setOnClickListener(R.id.tv_logout,view1 -> {
                            UiSwitch.singleRes(this,BindPhoneActivity.class,1000);
                        }).show();

                break;
            case R.id.ll_qq:
                // An unbound account goes straight to login, while a bound one asks for
                // confirmation first; both paths report to baseUiListener.
                if (TextUtils.isEmpty(qq_openid))QQUtil.with(this).login(baseUiListener);
                else DialogHelper.with(getContext()).setContentView(R.layout.dialog_normal).setText(R.id.tv_h1,"重新绑定").setText(R.id.tv_title,"确认重新绑定QQ？")
                        .setOnClickListener(R.id.tv_cancel, null)
                        .setOnClickListener(R.id.tv_logout,view1 -> {
                            QQUtil.with(this).login(baseUiListener);
                        }).show();
                break;
            case R.id.ll_wx:
                // Same pattern, but the login result does not come back here; it arrives later as
                // the "ADD_SEND_CODE" bus event.
                if (TextUtils.isEmpty(wx_openid))WeChatUtil.setWXLoigin(getContext());
                else DialogHelper.with(getContext()).setContentView(R.layout.dialog_normal).setText(R.id.tv_h1,"重新绑定").setText(R.id.tv_title,"确认重新绑定微信？")
                        .setOnClickListener(R.id.tv_cancel, null)
                        .setOnClickListener(R.id.tv_logout,view1 -> {
                            WeChatUtil.setWXLoigin(getContext());
                        }).show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is first forwarded to QQUtil so the QQ login flow can deliver its response
        // to baseUiListener; the phone check below reacts only to request 1000 with RESULT_OK.
        QQUtil.with(this).onActivityResult(requestCode, resultCode, data, baseUiListener);
        if (requestCode == 1000 && resultCode == RESULT_OK){// 重新绑定手机号回调
            String mobile = data.getStringExtra("mobile");
            // An empty returned number leaves the shown one in place.
            if (!TextUtils.isEmpty(mobile))tvTel.setText(mobile);
        }
    }
    /**
     * Shared by both QQ login calls and by onActivityResult.
     */
    QQUtil.BaseUiListener baseUiListener = new QQUtil.BaseUiListener(){

        @Override
        protected void doComplete(JSONObject response) {
            super.doComplete(response);
            // optString returns an empty string when openid is absent, which the check below
            // treats as a failed login.
            String openId = response.optString("openid");
            KLog.a(openId);
            if (!openId.isEmpty())getP().bindQQ(openId);
            else toast("QQ登录失败");
        }
    };
    @Subscribe(tags = {@Tag("ADD_SEND_CODE")})
    public void bindWx(String code){
        KLog.a(code);
        presenter.bindWx(code);
    }

    @Override
    public void bindWxOk() {
        // Only the label changes; wx_openid keeps the value it got from the extras.
        tvWx.setText(R.string.already_bind);
        tvWx.setTextColor(getResources().getColor(R.color.big_color));
    }

    @Override
    public void bindQqOk() {
        tvQq.setText(R.string.already_bind);
        tvQq.setTextColor(getResources().getColor(R.color.big_color));
    }
}
