/*
 * One photo tile for an album grid. init inflates the tile layout. setData sizes its frame to a
 * third of the screen width after a margin, loads the image through GlideUtils and makes a tap
 * open an image browser on the whole list at this tile's position. setNoData only sizes the frame,
 * for an empty cell.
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

/**
 *  Description:
 *    相册 图片显示
 */


public class PhotoImgView extends BaseLinearLayout {


    private  BaseView view;
    private FrameLayout fl;
    private ImageView imgIc;
    /**
     * Used by setData and setNoData. The three-argument constructor sets it before init, and the
     * shorter constructors chain to that one.
     */
    private Context context;

    public PhotoImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        init(context,attrs,defStyleAttr);
    }
    public PhotoImgView(Context context) {
        this(context, null);
        this.context=context;

    }
    public PhotoImgView(Context context, AttributeSet set) {
        this(context, set, 0);
        this.context=context;
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if(context instanceof BaseView){
            view= (BaseView) context;
        }
        inflate(context, R.layout.photolistitem, this);
        fl=(FrameLayout) findViewById(R.id.fl);
        imgIc=(ImageView) findViewById(R.id.img_ic);

    }

    /**
     * Starts true and is read at tap time: true opens UiSwitch.imageBrowser, false opens
     * imageBrowserNoDownload.
     */
    private boolean isNeedDownLoad=true;

    public void setData(String imageUrl, ArrayList<String> list, int position) {
        //动态设置宽度：屏幕宽度减去边距后三等分
        int cp=(getResources().getDisplayMetrics().widthPixels-(UiUtils.dp2px(context,27)))/3;
        // The frame must carry RelativeLayout params from its layout, otherwise this cast throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fl.getLayoutParams();
        layoutParams.width=cp;
        fl.setLayoutParams(layoutParams);
        if(null!=context){
            GlideUtils.lImgNOCenterCp(context,imageUrl,imgIc);
            // The listener captures list and position, so each call to setData replaces the target
            // of the tap.
            fl.setOnClickListener(v1 -> {
                if (isNeedDownLoad) {
                    UiSwitch.imageBrowser(context, list, position);
                }else{
                    UiSwitch.imageBrowserNoDownload(context,list,position);
                }
            });
        }
    }

    public void setNoData() {
        // Sizes an empty cell the same way as setData, but subtracts 20 dp instead of 27 dp before
        // dividing by three.
        int cp=(getResources().getDisplayMetrics().widthPixels-(UiUtils.dp2px(context,20)))/3;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fl.getLayoutParams();
        layoutParams.width=cp;
        fl.setLayoutParams(layoutParams);
    }

}
