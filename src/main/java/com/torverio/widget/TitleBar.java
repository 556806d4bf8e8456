/*
 * Builds its children in code from three framework attributes read at inflation. There is a back
 * arrow at the left, a single-line title centred and capped at three fifths of the screen width,
 * and a right-aligned text and image, each hidden when its attribute is missing. Callers wire the
 * back arrow with setView and reach the right-hand views through the getters to set their clicks
 * or contents.
 */
package com.torverio.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar: a back image on the left, the title in the middle and a text or an image on the
 * right. The layout sets them with android:text (title), android:subtitle (right text) and
 * android:src (right image); the right views show only when given.
 */
public class TitleBar extends RelativeLayout {
    /** Framework attributes read, in ascending id order as obtainStyledAttributes needs. */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text, android.R.attr.subtitle};

    private final ImageView imgLeft;
    private final ImageView imgRight;
    private final TextView tvTitle;
    private final TextView tvRight;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12dp in pixels, used as the horizontal padding of the side views; the minimum height is
        // four times it, 48dp.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setMinimumHeight(4 * pad);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // The indexes follow the order of ATTRS: src at 0, text at 1, subtitle at 2.
        Drawable rightImage = a.getDrawable(0);
        CharSequence title = a.getText(1);
        CharSequence rightText = a.getText(2);
        a.recycle();

        imgLeft = new ImageView(context);
        imgLeft.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        imgLeft.setPadding(pad, 0, pad, 0);
        addView(imgLeft, params(ALIGN_PARENT_LEFT));

        tvTitle = text(context, 17, title);
        // Capping the width keeps a long title from running under the side views; e.g. a 1080px
        // wide screen allows 648px before the ellipsis.
        tvTitle.setMaxWidth(getResources().getDisplayMetrics().widthPixels * 3 / 5);
        tvTitle.setSingleLine();
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        addView(tvTitle, params(CENTER_IN_PARENT));

        tvRight = text(context, 15, rightText);
        tvRight.setPadding(pad, 0, pad, 0);
        // An empty or missing subtitle keeps the right text GONE, so it takes no space.
        tvRight.setVisibility(TextUtils.isEmpty(rightText) ? GONE : VISIBLE);
        addView(tvRight, params(ALIGN_PARENT_RIGHT));

        imgRight = new ImageView(context);
        imgRight.setImageDrawable(rightImage);
        imgRight.setPadding(pad, 0, pad, 0);
        imgRight.setVisibility(rightImage == null ? GONE : VISIBLE);
        addView(imgRight, params(ALIGN_PARENT_RIGHT));
    }

    private static TextView text(Context context, int sp, CharSequence text) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(0xFF333333);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        return tv;
    }

    private static LayoutParams params(int verb) {
        // Each child fills the bar's height and wraps its width; verb is the one RelativeLayout
        // rule that places it.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(verb);
        return lp;
    }

    /**
     * Makes the back image finish the given activity.
     */
    public void setView(Activity activity) {
        // The back arrow has no click listener until this is called.
        imgLeft.setOnClickListener(v -> activity.finish());
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public ImageView getImgLeft() {
        return imgLeft;
    }

    public ImageView getImgRight() {
        return imgRight;
    }

    public TextView getTvRight() {
        return tvRight;
    }
}
