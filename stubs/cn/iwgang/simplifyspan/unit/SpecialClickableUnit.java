package cn.iwgang.simplifyspan.unit;

import android.widget.TextView;

import cn.iwgang.simplifyspan.other.OnClickableSpanListener;

/**
 * Stand-in for SimplifySpan (cn.iwgang): the TextView a clickable unit lives in and its listener.
 */
public class SpecialClickableUnit {
    public final TextView textView;
    public final OnClickableSpanListener listener;

    public SpecialClickableUnit(TextView textView, OnClickableSpanListener listener) {
        this.textView = textView;
        this.listener = listener;
    }
}
