package com.torverio.common.ui;

import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The error or empty page laid over a screen's body: a picture above a text. A click on it takes it
 * away and calls the screen's listener. A screen without a body shows none.
 */
final class ErrorPage {
    private static final String TAG = "error_page";

    private ErrorPage() {
    }

    static void show(ViewGroup body, String text, Drawable drawable, View.OnClickListener listener) {
        if (body == null) return;
        hide(body);
        TextView page = new TextView(body.getContext());
        page.setTag(TAG);
        page.setText(text != null ? text : "加载失败，点击重试");
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(Color.WHITE);
        page.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        if (drawable instanceof Animatable) ((Animatable) drawable).start();
        page.setOnClickListener(v -> {
            hide(body);
            if (listener != null) listener.onClick(v);
        });
        body.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    static void hide(ViewGroup body) {
        if (body == null) return;
        View page = body.findViewWithTag(TAG);
        if (page != null) body.removeView(page);
    }
}
