/*
 * An ImageView that sets its height from its width whenever a nonzero ratio is set. While a finger
 * is down it tints the drawable gray.
 */
package com.tellelia.lansu.ui.widget.nine;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.tellelia.lansu.R;

public class RatioImageView extends AppCompatImageView {

    /**
     * Width divided by height; 0 turns the ratio off.
     */
    private float mRatio = 0;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        // Reads the first attribute of the RatioImageView styleable. The three-argument
        // constructor never reads it, so its ratio stays 0.
        mRatio = a.getFloat(0, 0);//后面是取不到时的默认值
        a.recycle();
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRatio(float ratio) {
        mRatio = ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.e("Asfakf", "onMeasure");
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (mRatio != 0) {
            // Sets the height to width / ratio with EXACTLY. For example, a width of 300 with a
            // ratio of 1.5 gives a fixed height of 200.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (widthSize / mRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {


        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    // mutate() keeps the gray filter on this drawable only, so other views sharing
                    // the same drawable state are not tinted.
                    drawable.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                break;
            }
            case MotionEvent.ACTION_UP:
            // The tint is removed on both up and cancel, so an interrupted touch does not leave
            // the image gray.
            case MotionEvent.ACTION_CANCEL: {
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    drawable.mutate().clearColorFilter();
                }
                break;
            }
            default:
                break;
        }

        // Passing the event to the superclass keeps normal click handling working.
        return super.onTouchEvent(event);
    }
}
