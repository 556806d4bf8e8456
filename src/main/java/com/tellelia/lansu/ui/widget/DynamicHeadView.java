/*
 * Implements a feed entry's header row, showing the author's name, the time and an optional
 * position label. setData fills the text fields, and setHeaderData does the same but first loads
 * the avatar through GlideUtils; setTime changes only time and position. The name falls back to
 * user_name when name is empty. The position label is hidden with GONE when there is no position,
 * so it takes no space.
 */
package com.tellelia.lansu.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.mvp.model.Condition;
import com.torverio.common.mvp.BaseView;
import com.torverio.utils.glide.GlideUtils;

public class DynamicHeadView extends RelativeLayout {

    /**
     * Set only when the inflating context implements BaseView; it is not read elsewhere in this
     * class.
     */
    private BaseView view;
    ImageView imgAvatar;
    TextView tvName;
    ImageView imageBottom;
    TextView tvPosition;
    TextView tvTime;

    public DynamicHeadView(@NonNull Context context) {
        this(context, null);
    }

    public DynamicHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseView) {
            this.view = (BaseView) context;
        }
        // Inflation must come before the lookups, since the children come from the dynamic_head
        // layout.
        inflate(context, R.layout.dynamic_head, this);
        imgAvatar = (ImageView) findViewById(R.id.img_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        imageBottom = (ImageView) findViewById(R.id.image_bottom);
        tvPosition = (TextView) findViewById(R.id.tv_position);
        tvTime = (TextView) findViewById(R.id.tv_time);
    }

    /**
     * 只更新时间和地点
     */
    public void setTime(String time, String poiName) {
        tvTime.setText(time);
        // An empty poiName hides the label with GONE instead of showing blank text.
        if (!TextUtils.isEmpty(poiName)) {
            tvPosition.setVisibility(VISIBLE);
            tvPosition.setText("" + poiName);
        } else {
            tvPosition.setVisibility(GONE);
        }
    }

    public void setData(Condition data) {
        // name wins when it is non-empty; otherwise user_name is shown, even if that is empty too.
        if (!TextUtils.isEmpty(data.name))
            tvName.setText(data.name);
        else tvName.setText(data.user_name);
        tvTime.setText(data.time);
        if (!TextUtils.isEmpty(data.position)) {
            tvPosition.setVisibility(VISIBLE);
            tvPosition.setText("" + data.position);
        } else {
            tvPosition.setVisibility(GONE);
        }
    }

    public ImageView getImageBottom() {
        return imageBottom;
    }

    public ImageView getImgAvatar() {
        return imgAvatar;
    }

    public TextView getTvName() {
        return tvName;
    }

    public void setHeaderData(Condition data) {
        // Only this method loads the avatar; setData leaves whatever image the view already holds.
        GlideUtils.lImg(getContext(), data.user_avatar, imgAvatar, true);
        if (!TextUtils.isEmpty(data.name))
            tvName.setText(data.name);
        else tvName.setText(data.user_name);
        tvTime.setText(data.time);
        if (!TextUtils.isEmpty(data.position)) {
            tvPosition.setVisibility(VISIBLE);
            tvPosition.setText("" + data.position);
        } else {
            tvPosition.setVisibility(GONE);
        }
    }
}
