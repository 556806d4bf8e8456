package com.tellelia.lansu.need.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog of the app built from provideLayoutId(): on first show the layout is inflated and handed
 * to initView, so views found there are ready once show() returns.
 */
public abstract class ThreeYDialog extends android.app.Dialog {
    private int style;

    public ThreeYDialog(Context context) {
        super(context);
    }

    /**
     * 1: full width at the bottom of the screen; otherwise centred, 80% of the screen wide.
     */
    public void setStyle(int style) {
        this.style = style;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(provideLayoutId(), null);
        setContentView(view);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        window.setLayout(style == 1 ? width : width * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(style == 1 ? Gravity.BOTTOM : Gravity.CENTER);
        initView(view);
    }

    protected abstract void initView(View view);

    public abstract int provideLayoutId();
}
