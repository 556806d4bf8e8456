/*
 * Edits one text field of the user's profile. The intent's "type" picks the field ("1" nickname,
 * "2" sign), and "data" gives its current value. The title bar's right button trims the input,
 * rejects empty text with a toast, and sends a one-entry map through presenter.updateInfo. On
 * success, updateUserInfo returns the text to the caller with RESULT_OK and closes.
 */
package com.tellelia.lansu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.tellelia.lansu.R;
import com.tellelia.lansu.need.cons.RES;
import com.tellelia.lansu.ui.base.BaseActivity;
import com.tellelia.lansu.ui.mvp.presenter.EditInfoPresenter;
import com.tellelia.lansu.ui.mvp.view.EditInfoView;
import com.torverio.utils.Toasts;
import com.torverio.widget.TitleBar;

import java.util.HashMap;

public class EditInfoActivity extends BaseActivity<EditInfoPresenter> implements EditInfoView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edt_info)
    EditText edtInfo;
    /**
     * Chooses the server key in the click handler and whether the field is pre-filled.
     */
    private String type;
    private String info;
    private String data;

    @Override
    public void initListeners() {
        titleBar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming means whitespace-only input counts as empty, and the value sent is
                // exactly the value returned.
                info = edtInfo.getText().toString().trim();
                if (TextUtils.isEmpty(info)) {
                    Toasts.toast(EditInfoActivity.this, "请输入内容");
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                // A type other than "1" or "2" leaves the map empty, but updateInfo is still
                // called.
                switch (type) {
                    case "1":
                        map.put("nickname", info);
                        break;
                    case "2":
                        map.put("sign", info);
                        break;
                }
                presenter.updateInfo(map);
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            data = bundle.getString("data");
            type = bundle.getString("type");
        }
        // Only non-nickname edits start with the old value; the cursor goes to its end, for
        // example position 3 for "abc".
        if (!"1".equals(type)) {
            edtInfo.setText(data);
            edtInfo.setSelection(edtInfo.getText().length());
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_edit_info;
    }

    @Override
    public EditInfoPresenter createPresenter() {
        return new EditInfoPresenter();
    }

    @Override
    public void updateUserInfo(RES res) {
        Intent intent = new Intent();
        // Returns the trimmed text of the last accepted click under the key "data".
        intent.putExtra("data", info);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
