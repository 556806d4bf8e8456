/*
 * Header for another user's page: setBgImage sets avatar, name, background, fan and like counts,
 * and a button whose label and background follow whether the logged-in user already follows that
 * person. The button TextView, the fan count TextView and the stored friend_num are exposed so a
 * caller can change them after the user taps the button without rebinding the whole header. Button
 * text is read through the BaseView context, so the hosting Context is expected to implement
 * BaseView.
 */
package com.tellelia.lansu.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.mvp.model.ConditionBgImage;
import com.torverio.common.mvp.BaseView;
import com.torverio.utils.glide.GlideUtils;

public class ConditionTaHeaderView extends LinearLayout {
    private TextView tvAttention;
    private TextView tvLikeCount;
    private TextView tvFensiCount;
    private TextView tvName;
    private ImageView imageBg;
    String user_id;
    private BaseView view;
    private ImageView imageAvator;
    /**
     * String form of the fan count recorded in setBgImage; setFriend_num lets a caller replace it
     * alongside the TextView from getTvFensiCount.
     */
    private String friend_num;

    public ConditionTaHeaderView(Context context) {
        this(context, null);
    }

    public ConditionTaHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConditionTaHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof BaseView) view = (BaseView) context;
        inflate(context, R.layout.widget_condition_ta_header, this);
        tvAttention = (TextView) findViewById(R.id.tv_attention);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvFensiCount = (TextView) findViewById(R.id.tv_fensi_count);
        tvLikeCount = (TextView) findViewById(R.id.tv_like_count);
        imageBg = (ImageView) findViewById(R.id.image_bg);
        imageAvator = (ImageView) findViewById(R.id.image_avator);
    }

    public void setBgImage(ConditionBgImage mInfo) {
        GlideUtils.lImg(getContext(),mInfo.avatar, imageAvator, true);
        tvName.setText(mInfo.nickname);
        // Only is_friend values 0 and 1 are mapped; any other value leaves the button's text and
        // background as they were before this call.
        if (mInfo.is_friend == 0) {
            tvAttention.setText(view.getContext().getString(R.string.focus_on));
            tvAttention.setBackgroundResource(R.drawable.bg_ta_header_attention);
        } else if (mInfo.is_friend == 1) {
            tvAttention.setText(view.getContext().getString(R.string.has_been_focused_on));
            tvAttention.setBackgroundResource(R.drawable.bg_ta_header_attention_cancle);
        }
        // Appending "" converts the fan count to text; for example a fan count of 12 is stored and
        // shown as "12".
        friend_num = mInfo.fensi + "";
        if (!TextUtils.isEmpty(mInfo.fensi + "")) {
            tvFensiCount.setText(mInfo.fensi + "");
        } else {
            tvFensiCount.setText("0");
        }
        // The like count is converted to text the same way and shown as is, with no empty-value
        // fallback.
        tvLikeCount.setText(mInfo.dianzan + "");
        // The background uses lImgN with a null argument while the avatar uses lImg, so the two
        // images go through different helper calls.
        GlideUtils.lImgN(getContext(),mInfo.bg_img, imageBg, null);
    }

    public ImageView getImageBg() {
        return imageBg;
    }

    public TextView getTvFensiCount() {
        return tvFensiCount;
    }

    public String getFriend_num() {
        return friend_num;
    }

    public void setFriend_num(String friend_num) {
        this.friend_num = friend_num;
    }

    public TextView getTvAttention() {
        return tvAttention;
    }
}
