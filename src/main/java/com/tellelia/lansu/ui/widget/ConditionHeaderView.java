/*
 * Header for the user's own feed: setBgImage fills the background, avatar, name and a stats
 * subview from one ConditionBgImage, and setData shows or hides an unread-message badge from News.
 * The two setters touch different views and can be called in either order. likes_num keeps the
 * like count as a number so that callers can change it together with the like TextView returned by
 * getTvLikeCount.
 */
package com.tellelia.lansu.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellelia.lansu.R;
import com.tellelia.lansu.SpManage;
import com.tellelia.lansu.ui.mvp.model.ConditionBgImage;
import com.tellelia.lansu.ui.mvp.model.News;
import com.torverio.common.mvp.BaseView;
import com.torverio.utils.SPUtil;
import com.torverio.utils.glide.GlideUtils;

public class ConditionHeaderView extends LinearLayout {
    private ImageView imageBg;
    private ImageView imageAvator;
    private TextView tvName;
    private TextView tvContentCount;
    private MyDynamiParameterView dynamicParameter;
    private BaseView view;
    /**
     * Copied from dianzan in setBgImage; package-private, and setLikes_num lets a caller keep it
     * matched to the shown like count after changing it.
     */
    int likes_num;

    public ConditionHeaderView(Context context) {
        this(context, null);
    }

    public ConditionHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConditionHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof BaseView) view = (BaseView) context;
        inflate(context, R.layout.widget_condition_header, this);
        imageBg = (ImageView) findViewById(R.id.image_bg);
        imageAvator = (ImageView) findViewById(R.id.image_avator);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvContentCount = (TextView) findViewById(R.id.tv_content_count);
        dynamicParameter = (MyDynamiParameterView) findViewById(R.id.dynamic_parameter);
    }

    /**
     * The badge shows only when num is non-empty and not "0"; for example "5" displays "5条未读消息".
     * Tapping the badge only hides it until the next setData, and each call replaces the earlier
     * click handler.
     */
    public void setData(News news) {
        SPUtil.getString(SpManage.USER_ID);
        if (!TextUtils.isEmpty(news.num) && !news.num.equals("0")) {
            tvContentCount.setText(news.num + "条未读消息");
            tvContentCount.setVisibility(View.VISIBLE);
        } else {
            tvContentCount.setVisibility(View.GONE);
        }
        tvContentCount.setOnClickListener(view -> {
            tvContentCount.setVisibility(View.GONE);
        });

    }

    /**
     * The same ConditionBgImage is also handed to the stats subview, which fills its own fields
     * from it.
     */
    public void setBgImage(ConditionBgImage mInfo) {
        GlideUtils.lImg(getContext(),mInfo.avatar, imageAvator, true);
        tvName.setText(mInfo.nickname);
        likes_num = mInfo.dianzan;
        GlideUtils.lImg(getContext(),mInfo.bg_img, imageBg);
        dynamicParameter.setData(mInfo);

    }

    public ImageView getImageBg() {
        return imageBg;
    }

    /**
     * The returned TextView belongs to the stats subview, so the like count text lives there
     * rather than in this header's own layout.
     */
    public TextView getTvLikeCount() {
        return dynamicParameter.getTvLikes();
    }

    public int getLikes_num() {
        return likes_num;
    }

    public void setLikes_num(int likes_num) {
        this.likes_num = likes_num;
    }

    public TextView getTvContentCount() {
        return tvContentCount;
    }

    public ImageView getImageAvator() {
        return imageAvator;
    }
}
