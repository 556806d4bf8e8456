package com.torverio.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.torverio.cons.Config;

/**
 * Builds a simple dialog from a layout: texts, visibility and click handlers by view id, then
 * show(). setContentView must come first.
 */
public class DialogHelper {
    private final android.app.Dialog dialog;
    private View view;

    private DialogHelper(Context context) {
        dialog = new android.app.Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static DialogHelper with(Context context) {
        return new DialogHelper(context);
    }

    public DialogHelper setContentView(int layoutResId) {
        view = LayoutInflater.from(dialog.getContext()).inflate(layoutResId, null);
        dialog.setContentView(view);
        return this;
    }

    public DialogHelper setText(int viewId, String text) {
        return setText(viewId, text, false);
    }

    /**
     * With html true the text is read as HTML, e.g. with &lt;font color&gt; parts.
     */
    public DialogHelper setText(int viewId, String text, boolean html) {
        ((TextView) view.findViewById(viewId)).setText(html ? Html.fromHtml(text) : text);
        return this;
    }

    /**
     * Shows the view when visible is true and makes it GONE otherwise.
     */
    public DialogHelper setGone(int viewId, boolean visible) {
        view.findViewById(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * A click closes the dialog, then runs l; a null l only closes it.
     */
    public DialogHelper setOnClickListener(int viewId, View.OnClickListener l) {
        view.findViewById(viewId).setOnClickListener(v -> {
            dialog.dismiss();
            if (l != null) {
                l.onClick(v);
            }
        });
        return this;
    }

    public android.app.Dialog show() {
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout((int) (dialog.getContext().getResources().getDisplayMetrics().widthPixels * 0.8f),
                WindowManager.LayoutParams.WRAP_CONTENT);
        view.startAnimation(AnimationUtils.loadAnimation(dialog.getContext(), Config.enterAnim));
        return dialog;
    }
}
