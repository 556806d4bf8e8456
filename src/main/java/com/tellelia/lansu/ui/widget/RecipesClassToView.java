/*
 * Lays out a list of image URLs as a three-column GridLayout of tiles. Each of the three setData
 * methods clears the grid, computes how many rows the list needs and walks every row and column. A
 * cell with an item gets a tile bound to that item, the full list and its index. The leftover
 * cells of the last row get an empty tile that is sized and then hidden. setDataHome and
 * setDataRealm build BaojiaImgView tiles and bind them through setData and setDataRealm
 * respectively, and setDataPhoto builds PhotoImgView tiles.
 */
package com.tellelia.lansu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import com.torverio.common.mvp.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 *  Description:
 *     这个类是用于处理多个符合布局
 */
public class RecipesClassToView extends GridLayout{

    /**
     * Holds the context as a BaseView only when it implements that interface, otherwise null.
     */
    private  BaseView view;
    public RecipesClassToView(Context context) {
        this(context, null);
    }
    public RecipesClassToView(Context context, AttributeSet set) {
        this(context, set, 0);
    }
    public RecipesClassToView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if(context instanceof BaseView){
            view= (BaseView) context;
        }
        // Three columns match the three cells the j loop writes per row.
        this.setColumnCount(3);
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

    }

    public void setDataHome(List<String> s) {
        // Clearing first lets repeated calls replace the old tiles. A null or empty list leaves
        // the grid empty.
        this.removeAllViews();
        if(s!=null&&s.size()>0){
            //行数，每行3列，向上取整
            int dxCount = (s.size()%3==0)?s.size()/3:s.size()/3+1;
            for(int index=0; index<dxCount; index++){
                for(int j=0; j<3; j++) {
                    BaojiaImgView  manageView=new BaojiaImgView(getContext());
                    // The flat index index*3+j maps row and column back to the list position; for
                    // example row 2, column 0 is item 6.
                    if (s.size()>index*3+j){//用来处理不同长度数据UI位置填充
                        final String xsb=s.get(index*3+j);
                        GridLayout.Spec rowSpec = GridLayout.spec(index);
                        GridLayout.Spec columnSpec = GridLayout.spec(j);
                        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
                        layoutParams.setGravity(Gravity.LEFT);
                        manageView.setLayoutParams(layoutParams);
                        // The cast needs s to be an ArrayList at run time; any other List type
                        // throws ClassCastException here.
                        manageView.setData(xsb,(ArrayList<String>) s,index*3+j);
                        this.addView(manageView);
                    } else {
                        GridLayout.Spec rowSpec = GridLayout.spec(index);
                        GridLayout.Spec columnSpec = GridLayout.spec(j);
                        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
                        layoutParams.setGravity(Gravity.LEFT);
                        manageView.setLayoutParams(layoutParams);
                        // The placeholder is sized like a real tile and made INVISIBLE rather than
                        // GONE, so it still occupies its cell in the last row.
                        manageView.setNoData();
                        this.addView(manageView);
                        manageView.setVisibility(INVISIBLE);
                    }
                }
            }
        }
    }

    public void setDataRealm(List<String> s) {
        this.removeAllViews();
        if(s!=null&&s.size()>0){
            // Same row count and cell walk as setDataHome; only the tile binding differs.
            int dxCount = (s.size()%3==0)?s.size()/3:s.size()/3+1;
            for(int index=0; index<dxCount; index++){
                for(int j=0; j<3; j++) {
                    BaojiaImgView  manageView=new BaojiaImgView(getContext());
                    if (s.size() > index * 3 + j) {//用来处理不同长度数据UI位置填充
                        final String xsb = s.get(index * 3 + j);
                        GridLayout.Spec rowSpec = GridLayout.spec(index);
                        GridLayout.Spec columnSpec = GridLayout.spec(j);
                        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
                        layoutParams.setGravity(Gravity.LEFT);
                        manageView.setLayoutParams(layoutParams);
                        // Binds through BaojiaImgView.setDataRealm instead of setData, and needs s
                        // to be an ArrayList in the same way.
                        manageView.setDataRealm(xsb,(ArrayList<String>) s,index*3+j);
                        this.addView(manageView);
                    } else {
                        GridLayout.Spec rowSpec = GridLayout.spec(index);
                        GridLayout.Spec columnSpec = GridLayout.spec(j);
                        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
                        layoutParams.setGravity(Gravity.LEFT);
                        manageView.setLayoutParams(layoutParams);
                        manageView.setNoData();
                        this.addView(manageView);
                        manageView.setVisibility(INVISIBLE);
                    }
                }
            }
        }
    }

    public void setDataPhoto(List<String> s) {


        this.removeAllViews();
        if(s!=null&&s.size()>0){
            int dxCount = (s.size()%3==0)?s.size()/3:s.size()/3+1;
            for(int index=0; index<dxCount; index++){
                for(int j=0; j<3; j++) {
                    // Tiles here are PhotoImgView. Each one sizes itself to a third of the screen
                    // width after a margin and opens the image browser on tap.
                    PhotoImgView  manageView=new PhotoImgView(getContext());
                    if (s.size()>index*3+j){//用来处理不同长度数据UI位置填充
                        final String xsb=s.get(index*3+j);
                        GridLayout.Spec rowSpec = GridLayout.spec(index);
                        GridLayout.Spec columnSpec = GridLayout.spec(j);
                        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
                        layoutParams.setGravity(Gravity.LEFT);
                        manageView.setLayoutParams(layoutParams);
                        manageView.setData(xsb,(ArrayList<String>) s,index*3+j);
                        this.addView(manageView);
                    } else {
                        GridLayout.Spec rowSpec = GridLayout.spec(index);
                        GridLayout.Spec columnSpec = GridLayout.spec(j);
                        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
                        layoutParams.setGravity(Gravity.LEFT);
                        manageView.setLayoutParams(layoutParams);
                        // PhotoImgView.setNoData sets only the width of the empty tile, using its
                        // own margin.
                        manageView.setNoData();
                        this.addView(manageView);
                        manageView.setVisibility(INVISIBLE);
                    }
                }
            }
        }

    }

}
