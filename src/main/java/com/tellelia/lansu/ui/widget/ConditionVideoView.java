/*
 * Holds one image shown behind a video entry: setData loads a URL into it and keeps that URL in
 * imgurl so a repeated call with the same URL does not load it again. getFrameLayout returns that
 * ImageView itself, not the FrameLayout.
 */
package com.tellelia.lansu.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tellelia.lansu.R;
import com.torverio.common.mvp.BaseView;
import com.torverio.utils.glide.GlideUtils;

public class ConditionVideoView extends FrameLayout {
    ImageView imageBgBlack;
    private BaseView view;
    /**
     * URL last handed to Glide, or "" when the dim gray colour is shown; clearing it on an empty
     * URL ensures the next non-empty URL is always loaded.
     */
    private String imgurl = "";

    public ConditionVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public ConditionVideoView(Context context) {
        this(context, null);
    }

    public ConditionVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof BaseView) view = (BaseView) context;
        inflate(context, R.layout.widget_condition_video, this);
        imageBgBlack = (ImageView) findViewById(R.id.image_bg_black);

    }

    /**
     * Loads with the Context passed in, not this view's own. An empty url paints the dim gray
     * colour and clears imgurl.
     */
    public void setData(String imageUrl, Context mContext) {

        if (TextUtils.isEmpty(imageUrl)) {
            imageBgBlack.setImageResource(R.color.dim_gray);
            imgurl = "";
            return;
        } else {
            // skip reloading when the same image is already shown
            if (!(!TextUtils.isEmpty(imgurl) && imgurl.equals(imageUrl))) {
                imgurl = imageUrl;
                if (imageUrl != null) {
                    GlideUtils.lImg(mContext,imageUrl, imageBgBlack, false);
                } else {
                    imageBgBlack.setImageResource(R.color.dim_gray);
                }
            }
        }

    }

    public ImageView getFrameLayout() {
        return imageBgBlack;
    }
}
