/*
 * Shows a confirm dialog for binding or unbinding WeChat, with the mode fixed by the type string
 * given to the constructor. Type "1" asks about unbinding and, on confirm, sets MSG.weChatChose to
 * "Unbind" and posts message 10003 on RxBus. Any other type asks about binding, sets "Bind" and
 * calls WeChatUtil.setWXLoigin with the stored context.
 */
package com.tellelia.lansu.need.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tellelia.lansu.R;
import com.tellelia.lansu.need.cons.MSG;
import com.tellelia.lansu.wechat.WeChatUtil;
import com.torverio.utils.Msg;
import com.torverio.utils.RxBus;

/**
 * Des:绑定微信对话框
 */
public class BindWxDialog extends ThreeYDialog {

    private TextView tvText;
    private TextView btnCancel;
    private TextView btnEnsure;
    private String type;
    private Context context;

    public BindWxDialog(Context context, String type) {
        super(context);
        setStyle(2);
        this.context=context;
        this.type=type;

    }

    @Override
    protected void initView(View view) {
        tvText = (TextView) view.findViewById(R.id.tv_text);
        btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        btnEnsure = (TextView) view.findViewById(R.id.btn_ensure);

        // Only the exact string "1" selects the unbind prompt, and a null type throws here.
        if(type.equals("1")){
            tvText.setText("确定要解绑微信么");
        }else{
            tvText.setText("确定要绑定微信么");
        }

        btnCancel.setOnClickListener(v -> {
            dismiss();
        });

        btnEnsure.setOnClickListener(v -> {
            if(type.equals("1")){
                // weChatChose is written before the post, so a subscriber that reads it while
                // handling 10003 sees "Unbind".
                MSG.weChatChose="Unbind";
                RxBus.getDefault().post(new Msg(10003,""));
            }else{
                MSG.weChatChose="Bind";
                WeChatUtil.setWXLoigin(context);
            }

            dismiss();
        });
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_bingwx;
    }



}
