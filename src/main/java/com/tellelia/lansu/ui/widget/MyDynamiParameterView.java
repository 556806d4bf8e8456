/*
 * Row of four counters on the "mine" page. setData writes guanzhu, dongtai, fensi and dianzan from
 * a ConditionBgImage into the attention, dynamic, fans and likes counters. Tapping fans or
 * attention opens the matching list screen.
 */
package com.tellelia.lansu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.activity.MyFenSiActivity;
import com.tellelia.lansu.ui.activity.PraisePersonListActivity;
import com.tellelia.lansu.ui.mvp.model.ConditionBgImage;
import com.torverio.common.mvp.BaseView;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;

/**
 * 我的页面动态信息，关注，动态，粉丝，点赞
 */

public class MyDynamiParameterView extends LinearLayout {
    private BaseView view;
    private LinearLayout layAttention;
    private TextView tvAttention;
    private LinearLayout layDynamic;
    private TextView tvDynamic;
    private LinearLayout layFans;
    private TextView tvFans;
    private LinearLayout layLikes;
    private TextView tvLikes;

    public MyDynamiParameterView(Context context) {
        this(context, null);
    }

    public MyDynamiParameterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyDynamiParameterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseView) {
            view = (BaseView) context;
        }
        // Inflates into this LinearLayout, and the listeners are attached right after the lookups
        // so the row is clickable before any data arrives.
        inflate(context, R.layout.widget_my_dynamic_parameter, this);
        layAttention = (LinearLayout) findViewById(R.id.lay_attention);
        tvAttention = (TextView) findViewById(R.id.tv_attention);
        layDynamic = (LinearLayout) findViewById(R.id.lay_dynamic);
        tvDynamic = (TextView) findViewById(R.id.tv_dynamic);
        layFans = (LinearLayout) findViewById(R.id.lay_fans);
        tvFans = (TextView) findViewById(R.id.tv_fans);
        layLikes = (LinearLayout) findViewById(R.id.lay_likes);
        tvLikes = (TextView) findViewById(R.id.tv_likes);
        initListener();
    }

    public void setData(ConditionBgImage mConditionBgImagee) {
        // Prefixing "" turns each field into its string form. If a field is an int, passing it
        // bare would pick setText(int), which looks it up as a string resource id.
        tvAttention.setText("" + mConditionBgImagee.guanzhu);
        tvDynamic.setText("" + mConditionBgImagee.dongtai);
        tvFans.setText("" + mConditionBgImagee.fensi);
        tvLikes.setText("" + mConditionBgImagee.dianzan);
    }

    /**
     * Only the fans and attention blocks get listeners, so the dynamic and likes counters are
     * display-only. Fans opens MyFenSiActivity with "fensi" = "1". Attention opens
     * PraisePersonListActivity with boolean "guanhzu" = true, and the receiver must read that
     * exact key spelling.
     */
    private void initListener() {
        layFans.setOnClickListener(view -> {
            UiSwitch.bundle(getContext(), MyFenSiActivity.class, new BUN().putString("fensi", "1").ok());
        });
        layAttention.setOnClickListener(view -> {
            UiSwitch.bundle(getContext(), PraisePersonListActivity.class, new BUN().putBoolean("guanhzu", true).ok());
        });
    }

    /**
     * Only the likes counter is exposed, so callers can change it after setData without rebinding
     * the other three.
     */
    public TextView getTvLikes() {
        return tvLikes;
    }
}
