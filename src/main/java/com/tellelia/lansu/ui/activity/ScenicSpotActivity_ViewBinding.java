/*
 * Connects a ScenicSpotActivity to the views in its layout. The constructor looks up sixteen views
 * by resource id and stores each in a field of the activity. Four of them (back, share, collection
 * and apply) are wired to the activity's shared onViewClicked(View) handler. The binding keeps its
 * own references to those four views so that unbind() can detach their listeners later. It is
 * meant to be built once after the layout is in place and unbound once; a second unbind() throws.
 */
package com.tellelia.lansu.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.tellelia.lansu.R;
import com.torverio.widget.RoundImageView;
import com.torverio.widget.TextImageView;

public class ScenicSpotActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind() sets this to null, and that null is the
     * marker that the bindings have already been cleared.
     */
    private ScenicSpotActivity target;

    /**
     * Raw views that carry click listeners, kept so unbind() can remove the listeners after it has
     * nulled the activity's typed fields.
     */
    private View ivBackView;
    private View ivShareView;
    private View ivCollectionView;
    private View btnApplyView;

    /**
     * Searches under the window's decor view, so the activity's content view must already be set;
     * otherwise the required lookups find nothing and throw.
     */
    public ScenicSpotActivity_ViewBinding(ScenicSpotActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScenicSpotActivity_ViewBinding(final ScenicSpotActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws IllegalStateException naming the quoted field if the id is
        // absent from source or the view has another type. A layout change that drops or retypes
        // one of these views therefore fails here at bind time rather than later as a
        // NullPointerException.
        target.bannerScenic = Utils.findRequiredViewAsType(source, R.id.banner_scenic, "field 'bannerScenic'", BGABanner.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextImageView.class);
        target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextImageView.class);
        target.webSpot = Utils.findRequiredViewAsType(source, R.id.web_spot, "field 'webSpot'", WebView.class);
        // Clickable views are first found as plain Views so the same object can be cast into the
        // field, kept for unbind() and given a listener. The description names both the field and
        // the method for the error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops a click that arrives before the re-enable it posts after
        // a handled click, so a fast double tap does not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four clickable views forward to this one handler, which has to tell them
                // apart by the view passed in, for example by its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
        target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
        ivCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", RoundImageView.class);
        target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
        target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", TextView.class);
        btnApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.srlScenicSpot = Utils.findRequiredViewAsType(source, R.id.srl_scenic_spot, "field 'srlScenicSpot'", SwipeRefreshLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
        target.cardBottom = Utils.findRequiredViewAsType(source, R.id.card_bottom, "field 'cardBottom'", CardView.class);
    }

    @Override
    public void unbind() {
        ScenicSpotActivity target = this.target;
        // A second unbind() finds target already null and throws, so the caller must unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are cleared, the activity no longer holds its views, and any code that
        // reads them after unbind() sees null.
        target.bannerScenic = null;
        target.tvDate = null;
        target.tvPlace = null;
        target.webSpot = null;
        target.ivBack = null;
        target.ivShare = null;
        target.ivCollection = null;
        target.ivRecommend = null;
        target.tvRecommend = null;
        target.btnApply = null;
        target.layBody = null;
        target.tvTitle = null;
        target.srlScenicSpot = null;
        target.rlTitle = null;
        target.tvApplyTime = null;
        target.cardBottom = null;

        // Each anonymous listener captures target, so removing it breaks the view-to-activity
        // link. The kept views are then nulled in the same order they were bound.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        ivCollectionView.setOnClickListener(null);
        ivCollectionView = null;
        btnApplyView.setOnClickListener(null);
        btnApplyView = null;
    }
}
