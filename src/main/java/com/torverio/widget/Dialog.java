/*
 * Shows a modal progress dialog built in code: a rounded, translucent black panel with a spinner
 * above a white message. One static field holds the dialog shown last. Each show first dismisses
 * that one, and dismissProgressDialog closes and forgets it, so callers need not keep the returned
 * dialog.
 */
package com.torverio.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The app-wide progress ("loading") dialog: a spinner with a message. Showing one closes the one
 * shown before.
 */
public class Dialog {
    private static android.app.Dialog progressDialog;

    public static android.app.Dialog showProgressingDialog(Context context) {
        return showProgressingDialog(context, "加载中...");
    }

    public static android.app.Dialog showProgressingDialog(Context context, String msg) {
        dismissProgressDialog();
        // 16dp in pixels; e.g. at density 3 pad is 48, which gives 96px side padding, 48px top and
        // bottom padding and a 24px corner radius.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(2 * pad, pad, 2 * pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(pad / 2f);
        layout.setBackground(bg);
        layout.addView(new ProgressBar(context));
        TextView tvMsg = new TextView(context);
        tvMsg.setText(msg);
        tvMsg.setTextColor(Color.WHITE);
        tvMsg.setPadding(0, pad / 2, 0, 0);
        layout.addView(tvMsg);

        progressDialog = new android.app.Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(layout);
        // A transparent window background lets only the rounded panel show, not the default dialog
        // frame.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        return progressDialog;
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog is not showing, so one closed by the back key is released
        // too.
        progressDialog = null;
    }
}
