package com.tellelia.lansu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tellelia.lansu.R;

/**
 * Shown over the WebView when there is no network, with a button to load the page again.
 */
public class WebviewErrorView extends LinearLayout {
    private final View rectRefresh;

    public WebviewErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.widget_webview_error, this);
        rectRefresh = findViewById(R.id.rect_refresh);
    }

    /** The retry button. */
    public View getRectRefresh() {
        return rectRefresh;
    }
}
