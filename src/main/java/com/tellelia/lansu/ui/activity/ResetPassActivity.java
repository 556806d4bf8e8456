/*
 * Lets the user change a password by entering the old one and the new one twice. The tv_login tap
 * reads the three boxes, checks that the two new entries match after trimming, and only then
 * passes old and new to the presenter's changePass.
 */
package com.tellelia.lansu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.base.BaseActivity;
import com.tellelia.lansu.ui.mvp.presenter.ResetPassPresenter;
import com.tellelia.lansu.ui.mvp.view.ResetPassView;
import com.torverio.widget.TitleBar;

public class ResetPassActivity extends BaseActivity<ResetPassPresenter> implements ResetPassView {
    @BindView(R.id.edt_old_pass)
    EditText edtOldPass;
    @BindView(R.id.edt_new_pass)
    EditText edtNewPass;
    @BindView(R.id.edt_new_pass_ensure)
    EditText edtNewPassEnsure;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_reset_pass;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
    }


    @Override
    public void initListeners() {

    }

    @Override
    public ResetPassPresenter createPresenter() {
        return new ResetPassPresenter();
    }

    @OnClick(R.id.tv_login)
    public void onViewClicked(View view) {
        String oldPass = edtOldPass.getText().toString().trim();
        String newPass = edtNewPass.getText().toString().trim();
        String newPassEnsure = edtNewPassEnsure.getText().toString().trim();
        // Compared after trim, so "abc " and "abc" count as equal; two empty entries also match
        // and go on to the presenter.
        if (!newPass.equals(newPassEnsure)) {
            // A mismatch shows a message and returns before changePass, so no request is made.
            toast(getString(R.string.two_new_pass_no_equal));
            return;
        }
        getP().changePass(oldPass, newPass);
    }
}
