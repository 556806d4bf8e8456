/*
 * Shows three sex choices from dialog_sex_choose as TextViews bound by ButterKnife, with no click
 * handling of its own. Callers fetch the views through the getters and attach their own listeners
 * and closing logic.
 */
package com.tellelia.lansu.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellelia.lansu.R;
import com.torverio.widget.dialog.YDialog;

public class SexChooseDialog extends YDialog {
    @BindView(R.id.tv_boy)
    TextView tvBoy;
    @BindView(R.id.tv_girl)
    TextView tvGirl;
    @BindView(R.id.tv_secret)
    TextView tvSecret;

    public SexChooseDialog(Context context) {
        super(context);
        setStyle(1);
    }

    @Override
    protected void initView(View v) {
        // Assigns the three TextView fields from v, so the getters return null until initView has
        // run.
        ButterKnife.bind(this, v);
    }

    public TextView getTvBoy() {
        return tvBoy;
    }

    public TextView getTvGirl() {
        return tvGirl;
    }

    public TextView getTvSecret() {
        return tvSecret;
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_sex_choose;
    }
}
