/*
 * Shows a like button, a row of circular avatar slots and a like-count label for a post. init
 * inflates the layout, looks up the views and collects the first five avatar circles in
 * imageViews. The constructor then reads the stored user avatar through SPUtil. setDataCount uses
 * the count string and the size field to decide whether the count label is shown.
 */
package com.tellelia.lansu.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellelia.lansu.R;
import com.tellelia.lansu.SpManage;
import com.tellelia.lansu.ui.mvp.model.Condition;
import com.torverio.utils.SPUtil;
import com.torverio.widget.shapview.CircleImageView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 *  Description:
 *
 *  用于显示顶
 */


public class PraiseListView extends AutoLinearLayout {
    private  Condition  condition ;


    /**
     * Starts at 0 and is compared with 4 in setDataCount together with likeCount.
     */
    private int size=0;
    private  int likeCount;

    private CircleImageView circle;
    private CircleImageView circleTwo;
    private CircleImageView circleThree;
    private CircleImageView circleFour;
    private CircleImageView circleFive;
    private CircleImageView circleSix;
    private TextView tvLikeCount;
    private ImageView[] imageViews;
    /**
     * Read from preferences under SpManage.USER_AVATAR after init, in the three-argument
     * constructor that the other two chain to.
     */
    private String avatar;
    public PraiseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
        avatar = SPUtil.getString(SpManage.USER_AVATAR);
    }

    private ImageView imageLike;

    public PraiseListView(Context context) {
        this(context, null);
    }

    public PraiseListView(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.widget_praise_list_view, this);
        imageLike = (ImageView) findViewById(R.id.image_like);
        circle= (CircleImageView) findViewById(R.id.circle);
        circleTwo= (CircleImageView) findViewById(R.id.circle_two);
        circleThree= (CircleImageView) findViewById(R.id.circle_three);
        circleFour= (CircleImageView) findViewById(R.id.circle_four);
        circleFive= (CircleImageView) findViewById(R.id.circle_five);
        circleSix= (CircleImageView) findViewById(R.id.circle_six);
        tvLikeCount=(TextView) findViewById(R.id.tv_like_count);
        imageViews=new ImageView[]{circle,circleTwo,circleThree,circleFour,circleFive};
    }


    public void setDataCount(String likes_count) {
        // An empty string or "0" returns without touching the label, so the label keeps its last
        // visibility. Any other value must be a decimal integer or parseInt throws
        // NumberFormatException. The label shows only when both likeCount and size exceed 4: for
        // example "12" with size 5 shows "12" between the two string resources, while "3" sets it
        // INVISIBLE, which keeps its space.
        if(!TextUtils.isEmpty(likes_count)&&!"0".equals(likes_count)){
                likeCount = Integer.parseInt(likes_count);
            if(likeCount>4&&size>4) {
                //显示数字
                tvLikeCount.setVisibility(VISIBLE);
                tvLikeCount.setText(getContext().getString(R.string.wait_one) + likes_count + getContext().getString(R.string.point_people_praise));
            }else{
                tvLikeCount.setVisibility(INVISIBLE);
            }
        }
    }

    public ImageView getImageLike() {
        return imageLike;
    }
}
