/*
 * Shows a confirmation dialog that reports the current image cache size from GlideCacheUtil.
 * Confirming clears that cache, shows a toast and closes the dialog, while cancelling only closes
 * it.
 */
package com.tellelia.lansu.need.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tellelia.lansu.R;
import com.torverio.utils.Toasts;
import com.torverio.utils.glide.GlideCacheUtil;

public class SureDialog extends ThreeYDialog {
    private Context context;
    private TextView tvText;
    private TextView btnCancel;
    private TextView btnEnsure;

    public SureDialog(Context context) {
        super(context);
        setStyle(2);
        this.context = context;
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_sureto;
    }

    @Override
    protected void initView(View inflate) {
        tvText = (TextView) inflate.findViewById(R.id.tv_text);
        btnCancel = (TextView) inflate.findViewById(R.id.btn_cancel);
        btnEnsure = (TextView) inflate.findViewById(R.id.btn_ensure);
        // The size is read once, while initView runs, so the text does not change if the cache
        // grows while the dialog is open.
        String s = "已用缓存:" + GlideCacheUtil.getInstance().getCacheSize(context) + "确定清空么";
        tvText.setText(s);
        btnCancel.setOnClickListener(view -> dismiss());
        btnEnsure.setOnClickListener(view -> {
            // The cache is cleared before the toast and dismiss, using the Context kept by the
            // constructor.
            GlideCacheUtil.getInstance().clearImageAllCache(context);
            Toasts.toast(context, "清空成功");
            dismiss();
        });
    }
}
