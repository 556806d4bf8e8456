/*
 * Row for the "mine" page, configured entirely from XML attributes: an optional icon, title,
 * subtitle, an info text with a hint, optional colours, and an arrow that can be hidden. After
 * inflation, callers change the texts through the getters.
 */
package com.tellelia.lansu.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellelia.lansu.R;
import com.torverio.common.mvp.BaseView;

/**
 * 我的页面中单独item布局
 */

public class MineUserInfoDetialsView extends LinearLayout {
    private BaseView view;
    private LinearLayout lay;
    private ImageView imgIcon;
    private TextView tvTitle, tvSubTitle, tvInfo;
    private ImageView imgGo;
    /**
     * Holds -1 when the attribute is absent, which the check below treats as "keep the layout's
     * colour".
     */
    private int subTitleColor;


    public MineUserInfoDetialsView(Context context) {
        this(context, null);
    }

    public MineUserInfoDetialsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineUserInfoDetialsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseView) {
            view = (BaseView) context;
        }
        inflate(context, R.layout.widget_mine_info_detials, this);
        // All attributes are read into locals and the TypedArray is recycled before any child view
        // is touched.
        TypedArray obtain = context.obtainStyledAttributes(attrs, R.styleable.MineUserInfoDetialsView);
        Drawable sDrawable = obtain.getDrawable(R.styleable.MineUserInfoDetialsView_user_info_img);
        String mTitle = obtain.getString(R.styleable.MineUserInfoDetialsView_user_info_title);
        String mSubTitle = obtain.getString(R.styleable.MineUserInfoDetialsView_user_info_sub_title);
        // Opaque white (#FFFFFFFF) is also -1 as an int, so a white value leaves the layout colour
        // in place as well. The same holds for the info colour below.
        subTitleColor = obtain.getColor(R.styleable.MineUserInfoDetialsView_user_info_sub_title_color, -1);
        String mInfo = obtain.getString(R.styleable.MineUserInfoDetialsView_user_info_info);
        String mInfoHint = obtain.getString(R.styleable.MineUserInfoDetialsView_user_info_info_hint);
        int mInfoColor = obtain.getColor(R.styleable.MineUserInfoDetialsView_user_info_info_color, -1);
        boolean mHideGo = obtain.getBoolean(R.styleable.MineUserInfoDetialsView_user_info_hide_go, false);
        obtain.recycle();
        lay = (LinearLayout) findViewById(R.id.lay);
        imgIcon = (ImageView) findViewById(R.id.img_icon);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvSubTitle = (TextView) findViewById(R.id.tv_subTitle);
        tvInfo = (TextView) findViewById(R.id.tv_info);
        imgGo = (ImageView) findViewById(R.id.img_go);
        // Without a drawable the icon view is set to GONE rather than left empty.
        if (sDrawable != null) {

            imgIcon.setVisibility(VISIBLE);
            imgIcon.setImageDrawable(sDrawable);
        } else {
            imgIcon.setVisibility(GONE);
        }
        // Missing strings are set to "" explicitly, which clears any text the widget layout itself
        // defines. The same applies to the subtitle, hint and info below.
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        } else {
            tvTitle.setText("");
        }
        if (!TextUtils.isEmpty(mSubTitle)) {
            tvSubTitle.setText(mSubTitle);
        } else {
            tvSubTitle.setText("");
        }
        if (subTitleColor != -1) {
            tvSubTitle.setTextColor(subTitleColor);
        }
        if (!TextUtils.isEmpty(mInfoHint)) {
            tvInfo.setHint(mInfoHint);
        } else {
            tvInfo.setHint("");
        }
        if (!TextUtils.isEmpty(mInfo)) {
            tvInfo.setText(mInfo);
        } else {
            tvInfo.setText("");
        }
        if (mInfoColor != -1) {
            tvInfo.setTextColor(mInfoColor);
        }
        // The arrow stays visible by default. Only an explicit true hides it.
        if (mHideGo) {
            imgGo.setVisibility(GONE);
        }
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvSubTitle() {
        return tvSubTitle;
    }

    public TextView getTvInfo() {
        return tvInfo;
    }
}
