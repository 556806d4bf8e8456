/*
 * Asks the user to confirm a call to the given number. On confirm it passes the number to
 * CallUtils.callPhoneTo and closes, while cancel only closes.
 */
package com.tellelia.lansu.need.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tellelia.lansu.R;
import com.tellelia.lansu.need.untils.CallUtils;

/**
 * Des:拨打电话弹窗
 */
public class DotPhoneDialog extends ThreeYDialog {

    private TextView tvText;
    private TextView btnCancel;
    private TextView btnEnsure;
    private String phone;
    private Context context;


    public DotPhoneDialog(Context context, String phone) {
        super(context);
        setStyle(2);
        this.context=context;
        this.phone=phone;

    }

    @Override
    protected void initView(View view) {
        tvText = (TextView) view.findViewById(R.id.tv_text);
        btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        btnEnsure = (TextView) view.findViewById(R.id.btn_ensure);

        // The number is shown in the prompt exactly as passed to the constructor.
        tvText.setText("确定要拨打 "+phone+" 电话么？");

        btnCancel.setOnClickListener(v -> {
            dismiss();
        });

        btnEnsure.setOnClickListener(v -> {
            CallUtils.getInstance().callPhoneTo(context,phone);
            dismiss();
        });
    }

    /**
     * Reuses the layout of BindWxDialog, whose tv_text, btn_cancel and btn_ensure ids initView
     * looks up in the same way.
     */
    @Override
    public int provideLayoutId() {
        return R.layout.dialog_bingwx;
    }



}
