/*
 * Settings screen that shows a fixed version label and the app's cache size, and handles taps on
 * clear cache, version, customer service, about and logout. The clipboard manager fetched in
 * initThings is used later by the service dialog's confirm button. Clearing the cache re-reads the
 * size label. Logout blanks the stored user fields and returns to MainActivity.
 */
package com.tellelia.lansu.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellelia.lansu.R;
import com.tellelia.lansu.SpManage;
import com.tellelia.lansu.ui.base.BaseActivity;
import com.tellelia.lansu.ui.mvp.presenter.SettingPresenter;
import com.tellelia.lansu.ui.mvp.view.SettingView;
import com.tencent.bugly.beta.Beta;
import com.torverio.utils.DataCleanManager;
import com.torverio.utils.SPUtil;
import com.torverio.utils.Toasts;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.DialogHelper;
import com.torverio.widget.TitleBar;
import com.torverio.widget.baseview.BaseLinearLayout;
import com.torverio.widget.shapview.RectButton;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingView {
    @BindView(R.id.title_bar)
    TitleBar     titleBar;
    @BindView(R.id.tv_current_version)
    TextView     tvCurrentVersion;
    @BindView(R.id.tv_memory_size)
    TextView     tvMemorySize;
    @BindView(R.id.ll_clear_buffer)
    BaseLinearLayout llClearBuffer;
    @BindView(R.id.ll_current_version)
    BaseLinearLayout llCurrentVersion;
    @BindView(R.id.ll_service_tel)
    BaseLinearLayout llServiceTel;
    @BindView(R.id.ll_about)
    BaseLinearLayout llAbout;
    @BindView(R.id.btn_logout)
    RectButton   btnLogout;
    /**
     * Set in initThings; the copy handler in the service dialog depends on it.
     */
    private ClipboardManager cm;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // The version text is fixed here, not read from the installed package.
        tvCurrentVersion.setText("V1.0.6");
        // If reading the cache size throws, the trace is printed and the label keeps its layout
        // text.
        try {
            tvMemorySize.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    }

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setting;
    }


    @OnClick({R.id.ll_clear_buffer, R.id.ll_current_version, R.id.ll_service_tel, R.id.ll_about, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_clear_buffer:
                // The cache is cleared synchronously on the UI thread first; the thread started
                // after it only posts a re-read back to the UI thread, so the label shows the size
                // after clearing.
                DataCleanManager.clearAllCache(this);
                new Thread(() -> {
                    try {
                        runOnUiThread(() -> {
                            try {
                                tvMemorySize.setText(DataCleanManager.getTotalCacheSize(this));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).start();
                break;
            case R.id.ll_current_version:
                // Bugly's Beta module checks for an app upgrade.
                Beta.checkUpgrade();
                break;
            case R.id.ll_service_tel:
                // Dialog variant with ll_cancel_sure and tv_sure toggled through setGone; tapping
                // tv_sure copies the service account name to the clipboard and shows a toast.
                DialogHelper.with(getContext())
                        .setContentView(R.layout.dialog_normal)
                        .setGone(R.id.ll_cancel_sure, false)
                        .setGone(R.id.tv_sure, true)
                        .setText(R.id.tv_h1, "客服微信")
                        .setText(R.id.tv_title, "请添加客服微信号<font color='#09A4FF'>service_wx01</font>，联系我们", true)
                        .setOnClickListener(R.id.tv_cancel, null)
                        .setOnClickListener(R.id.tv_sure, v -> {
                            // "label" is only the clip's description; the pasted text is the
                            // account name alone.
                            ClipData mClipData = ClipData.newPlainText("label", "service_wx01");
                            cm.setPrimaryClip(mClipData);
                            Toasts.toast(this, "已复制微信号到剪贴板");
                        })
                        .show();
                break;
            case R.id.ll_about:
                UiSwitch.single(this, AboutLansuActivity.class);
                break;
            case R.id.btn_logout:
                // Confirmation dialog where tv_cancel gets a null listener and tv_logout runs the
                // logout.
                DialogHelper.with(getContext())
                        .setContentView(R.layout.dialog_normal)
                        .setText(R.id.tv_h1, "退出账户")
                        .setText(R.id.tv_title, "确认退出当前账户？")
                        .setOnClickListener(R.id.tv_cancel, null)
                        .setOnClickListener(R.id.tv_logout, v -> {
                            // Each of the five user keys is overwritten with an empty string
                            // rather than removed.
                            SPUtil.putString(SpManage.USER_TOKEN, "");
                            SPUtil.putString(SpManage.USER_ID, "");
                            SPUtil.putString(SpManage.USER_LEADER, "");
                            SPUtil.putString(SpManage.USER_AVATAR, "");
                            SPUtil.putString(SpManage.USER_NAME, "");
                            // Opens MainActivity and then finishes this screen.
                            UiSwitch.single(this,MainActivity.class);
                            finishActivity();
                        })
                        .show();
                break;
        }
    }

}
