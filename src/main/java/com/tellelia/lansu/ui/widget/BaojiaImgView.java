/*
 * Shows one image tile whose width is a third of the screen after a side margin, and opens an
 * image browser at this tile's position in the list when tapped. setData loads the image plain and
 * setDataRealm loads it rounded; setNoData only sizes the empty tile. Each sizing step casts fl's
 * layout params to RelativeLayout.LayoutParams, so the inflated layout must place fl inside a
 * RelativeLayout.
 */
package com.tellelia.lansu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tellelia.lansu.R;
import com.torverio.common.mvp.BaseView;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.UiUtils;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.widget.baseview.BaseLinearLayout;

import java.util.ArrayList;

public class BaojiaImgView extends BaseLinearLayout {
    private BaseView view;
    private FrameLayout fl;
    private ImageView imgIc;
    private Context context;

    public BaojiaImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs, defStyleAttr);
    }

    public BaojiaImgView(Context context) {
        this(context, null);
        this.context = context;
    }

    public BaojiaImgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseView) {
            this.view = (BaseView) context;
        }
        inflate(context, R.layout.gridviewlistitem, this);
        fl = this.findViewById(R.id.fl);
        imgIc = this.findViewById(R.id.img_ic);
    }

    public void setData(String photo, ArrayList<String> items, final int position) {
        // Example: 1080 px wide with 27 dp = 81 px at density 3 gives width 999 and imgWidth 333;
        // integer division drops any remainder.
        int width = getResources().getDisplayMetrics().widthPixels - UiUtils.dp2px(context, 27);
        final int imgWidth = width / 3;
        RelativeLayout.LayoutParams lpFl = (RelativeLayout.LayoutParams) fl.getLayoutParams();
        lpFl.width = imgWidth;
        fl.setLayoutParams(lpFl);

        if (null != context) {
            GlideUtils.lImg(context, photo, imgIc);
            // The click listener captures items and position, so reusing the tile for another
            // entry needs a new setData call to rebind them.
            fl.setOnClickListener(view -> {
                if (isNeedDownLoad) {
                    UiSwitch.imageBrowser(context, items, position);
                } else {
                    UiSwitch.imageBrowserNoDownload(context, items, position);
                }
            });
        }
    }

    public void setDataRealm(String photo, ArrayList<String> items, final int position) {
        int width = getResources().getDisplayMetrics().widthPixels - UiUtils.dp2px(context, 27);
        final int imgWidth = width / 3;
        RelativeLayout.LayoutParams lpFl = (RelativeLayout.LayoutParams) fl.getLayoutParams();
        lpFl.width = imgWidth;
        fl.setLayoutParams(lpFl);

        if (null != context) {
            GlideUtils.lImgRound(context, photo, imgIc);
            fl.setOnClickListener(view -> {
                if (isNeedDownLoad) {
                    UiSwitch.imageBrowser(context, items, position);
                } else {
                    UiSwitch.imageBrowserNoDownload(context, items, position);
                }
            });
        }
    }


    /**
     * Chooses which browser a tap opens; it starts true and is read at click time, not when the
     * listener is set.
     */
    private boolean isNeedDownLoad = true;


    public void setNoData() {
        // Uses a 20 dp margin instead of 27 dp, so at 1080 px and density 3 the tile is (1080 −
        // 60) / 3 = 340 px.
        int width = getResources().getDisplayMetrics().widthPixels - UiUtils.dp2px(context, 20);
        final int imgWidth = width / 3;
        RelativeLayout.LayoutParams lpFl = (RelativeLayout.LayoutParams) fl.getLayoutParams();
        lpFl.width = imgWidth;
        fl.setLayoutParams(lpFl);
    }
}
