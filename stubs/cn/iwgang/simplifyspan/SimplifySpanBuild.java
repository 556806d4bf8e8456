/*
 * Appends text and units to one SpannableStringBuilder, colouring a unit when its colour is
 * non-zero and making it tappable when it has a click unit; build returns that builder.
 */
package cn.iwgang.simplifyspan;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.view.View;

import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

/**
 * Stand-in for SimplifySpan (cn.iwgang): joins plain text and special units into a
 * SpannableStringBuilder, giving each unit its colour and click span.
 */
public class SimplifySpanBuild {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SimplifySpanBuild append(SpecialTextUnit unit) {
        int start = builder.length();
        builder.append(unit.text);
        int end = builder.length();
        if (unit.textColor != 0) {
            builder.setSpan(new ForegroundColorSpan(unit.textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        SpecialClickableUnit click = unit.clickableUnit;
        if (click != null) {
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    click.listener.onClick(click.textView, unit.text);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Keeps the unit's own colour, without the link underline.
                    if (unit.textColor != 0) ds.setColor(unit.textColor);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            click.textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return this;
    }

    public SimplifySpanBuild append(String text) {
        builder.append(text);
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }
}
