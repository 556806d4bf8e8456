/*
 * Shows a like icon and count next to a share icon and count. init inflates the layout and looks
 * up the four views, and setData writes both count strings as given. The getters hand the views to
 * callers so they can change them.
 */
package com.tellelia.lansu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellelia.lansu.R;
import com.torverio.common.mvp.BaseView;

/**
 *  Description:
 *    点赞，分享
 */
public class TrainCourseFunctionView extends LinearLayout {
    /**
     * Set only when the context implements BaseView, otherwise null.
     */
    private  BaseView view;
    private ImageView imgLike;
    private TextView tvLike;
    private ImageView imgShare;
    private TextView tvShare;

    public TrainCourseFunctionView(Context context) {
        this(context, null);
    }
    public TrainCourseFunctionView(Context context, AttributeSet set) {
        this(context, set, 0);
    }
    public TrainCourseFunctionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if(context instanceof BaseView){
            view= (BaseView) context;
        }
        inflate(context, R.layout.widget_train_course_function, this);
        imgLike = (ImageView) findViewById(R.id.img_like);
        tvLike = (TextView) findViewById(R.id.tv_like);
        imgShare = (ImageView) findViewById(R.id.img_share);
        tvShare = (TextView) findViewById(R.id.tv_share);
    }

    /**
     * Both strings are shown as they are, with no parsing or formatting, so callers pass the exact
     * text to display.
     */
    public void setData(String likes_count, String share_count) {
        tvLike.setText(likes_count);
        tvShare.setText(share_count);

    }

    public ImageView getImgLike() {
        return imgLike;
    }

    public TextView getTvLike() {
        return tvLike;
    }

    public ImageView getImgShare() {
        return imgShare;
    }

    public TextView getTvShare() {
        return tvShare;
    }
}
