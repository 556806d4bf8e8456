/*
 * Shows an about screen whose five rows each open an in-app web page. ButterKnife's @OnClick
 * routes row taps to onViewClicked. That method maps the tapped row to a page id and formats the
 * id into one shared page address. UiSwitch.bundle then passes the address as the "from" string
 * extra to WebviewActivity.
 */
package com.tellelia.lansu.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.base.BaseActivity;
import com.tellelia.lansu.ui.mvp.presenter.AboutLansuPresenter;
import com.tellelia.lansu.ui.mvp.view.AboutLansuView;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.TitleBar;
import com.torverio.widget.baseview.BaseLinearLayout;

public class AboutLansuActivity extends BaseActivity<AboutLansuPresenter> implements AboutLansuView{
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ll_about)
    BaseLinearLayout llAbout;
    @BindView(R.id.ll_license_info)
    BaseLinearLayout llLicenseInfo;
    @BindView(R.id.ll_privacy)
    BaseLinearLayout llPrivacy;
    @BindView(R.id.ll_protocol)
    BaseLinearLayout llProtocol;
    @BindView(R.id.ll_disclaimer)
    BaseLinearLayout llDisclaimer;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_about_lansu;
    }

    @Override
    protected void initThings(Bundle state) {
        titleBar.setView(this);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public AboutLansuPresenter createPresenter() {
        return new AboutLansuPresenter();
    }

    /**
     * All five cases build the same extra and differ only in the id substituted for %s. Adding a
     * row means adding its view id both to this annotation list and to the switch; an id missing
     * from the switch does nothing.
     */
    @OnClick({R.id.ll_about, R.id.ll_disclaimer, R.id.ll_license_info, R.id.ll_privacy, R.id.ll_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_about:
                UiSwitch.bundle(this,WebviewActivity.class, (new BUN())
                        .putString("from",String.format("https://webapp.travel-club.example/club/Set.html?id=%s","52")).ok());
                break;
            case R.id.ll_disclaimer:
                UiSwitch.bundle(this,WebviewActivity.class, (new BUN())
                        .putString("from",String.format("https://webapp.travel-club.example/club/Set.html?id=%s","47")).ok());
            break;
            case R.id.ll_license_info:
                UiSwitch.bundle(this,WebviewActivity.class, (new BUN())
                        .putString("from",String.format("https://webapp.travel-club.example/club/Set.html?id=%s","53")).ok());
                break;
            case R.id.ll_privacy:
                UiSwitch.bundle(this,WebviewActivity.class, (new BUN())
                        .putString("from",String.format("https://webapp.travel-club.example/club/Set.html?id=%s","48")).ok());
                break;
            case R.id.ll_protocol:
                UiSwitch.bundle(this,WebviewActivity.class, (new BUN())
                        .putString("from",String.format("https://webapp.travel-club.example/club/Set.html?id=%s","46")).ok());
                break;
        }
    }


}
