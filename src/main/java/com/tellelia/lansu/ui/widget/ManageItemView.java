/*
 * One cell of a two-column grid showing a company's logo, a tinted overlay, its name and its intro
 * from an Ads company bean. setData and setNoData both size the frame to half the screen width
 * minus 20dp, so filled cells and placeholder cells line up.
 */
package com.tellelia.lansu.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.mvp.model.Ads;
import com.torverio.common.mvp.BaseView;
import com.torverio.utils.UiUtils;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.widget.baseview.BaseLinearLayout;
import com.torverio.widget.shapview.RectImageView;

public class ManageItemView extends BaseLinearLayout {
    private BaseView view;
    private FrameLayout fl;
    private RectImageView imgIc;
    private TextView tvTitle;
    private RectImageView imgIcTo;
    private TextView tvSubtitle;
    /**
     * Kept for the dp2px conversion and Glide loads in setData and setNoData.
     */
    private Context context;

    public ManageItemView(Context context) {
        this(context, null);
    }

    public ManageItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ManageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseView) {
            view = (BaseView) context;
        }
        inflate(context, R.layout.gridviewhomeitem, this);
        fl = (FrameLayout) findViewById(R.id.fl);
        imgIc = (RectImageView) findViewById(R.id.img_ic);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvSubtitle = (TextView) findViewById(R.id.tv_subtitle);
        imgIcTo = (RectImageView) findViewById(R.id.img_icto);
    }

    public void setData(Ads.RecommendBean.CompanyBean item, String id) {
        // For example, on a 1080px-wide screen where 20dp converts to 60px, each cell is (1080 -
        // 60) / 2 = 510px wide.
        int itemWidth = (getResources().getDisplayMetrics().widthPixels - UiUtils.dp2px(context, 20)) / 2;
        // The cast requires the frame's parent in gridviewhomeitem to be a RelativeLayout.
        RelativeLayout.LayoutParams laped = (RelativeLayout.LayoutParams) fl.getLayoutParams();
        laped.width = itemWidth;
        fl.setLayoutParams(laped);
        if (context != null) {
            // An empty logo URL falls back to a local placeholder drawable instead of a Glide
            // load.
            if (!TextUtils.isEmpty(item.companyLogo)) {
                GlideUtils.lImg(context, item.companyLogo, imgIc);
            } else {
                imgIc.setImageResource(R.drawable.bg_need_priority);
            }
            if (!TextUtils.isEmpty(item.companyColor)) {
                // Drops the leading character and prefixes alpha 80 (128 of 255). For example
                // "#3366FF" becomes "#803366FF". The colour must be "#" plus six hex digits, since
                // an eight-digit value would give parseColor ten digits and it throws.
                String substring1 = item.companyColor.substring(1, item.companyColor.length());
                imgIcTo.setBackgroundColor(Color.parseColor("#80" + substring1));
            }
            tvTitle.setText(item.companyName);
            tvSubtitle.setText(item.companyIntro);
            fl.setOnClickListener(view -> {
            });
        }
    }

    public void setNoData() {
        int itemWidth = (getResources().getDisplayMetrics().widthPixels - UiUtils.dp2px(context, 20)) / 2;
        RelativeLayout.LayoutParams laped = (RelativeLayout.LayoutParams) fl.getLayoutParams();
        laped.width = itemWidth;
        fl.setLayoutParams(laped);
    }
}
