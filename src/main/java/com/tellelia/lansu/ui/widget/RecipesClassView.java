/*
 * Lays out recommended company entries as a two-column GridLayout of ManageItemView tiles.
 * setDataHome clears the grid, works out the row count and fills the two cells of each row. A cell
 * with an entry gets a tile bound to that entry and the cp string. A spare cell in the last row
 * gets an empty tile that is hidden but keeps its place.
 */
package com.tellelia.lansu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import com.tellelia.lansu.ui.mvp.model.Ads;
import com.torverio.common.mvp.BaseView;

import java.util.ArrayList;

/**
 *  Description:
 *     这个类是用于处理多个符合布局
 */
public class RecipesClassView extends GridLayout{

    /**
     * Holds the context as a BaseView only when it implements that interface, otherwise null.
     */
    private  BaseView view;
    public RecipesClassView(Context context) {
        this(context, null);
    }
    public RecipesClassView(Context context, AttributeSet set) {
        this(context, set, 0);
    }
    public RecipesClassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if(context instanceof BaseView){
            view= (BaseView) context;
        }
        // Two columns match the two cells the j loop writes per row.
        this.setColumnCount(2);
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

    }

    public void setDataHome(ArrayList<Ads.RecommendBean.CompanyBean> s, String cp) {
        // Clearing first makes each call replace the previous tiles. A null or empty list leaves
        // the grid empty.
        this.removeAllViews();
        if(s!=null&&s.size()>0){
            //行数，每行2列，向上取整
            int dxCount = (s.size()%2==0)?s.size()/2:s.size()/2+1;
            for(int index=0; index<dxCount; index++){
                for(int j=0; j<2; j++) {
                    ManageItemView  manageView=new ManageItemView(getContext());
                    if (s.size()>index*2+j){//用来处理不同长度数据UI位置填充
                        final Ads.RecommendBean.CompanyBean xsb=s.get(index*2+j);
                        GridLayout.Spec rowSpec = GridLayout.spec(index);
                        GridLayout.Spec columnSpec = GridLayout.spec(j);
                        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
                        layoutParams.setGravity(Gravity.LEFT);
                        manageView.setLayoutParams(layoutParams);
                        // cp is passed unchanged to every tile.
                        manageView.setData(xsb,cp);
                        this.addView(manageView);
                    } else {
                        GridLayout.Spec rowSpec = GridLayout.spec(index);
                        GridLayout.Spec columnSpec = GridLayout.spec(j);
                        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
                        layoutParams.setGravity(Gravity.LEFT);
                        manageView.setLayoutParams(layoutParams);
                        manageView.setNoData();
                        this.addView(manageView);
                        // INVISIBLE rather than GONE keeps the placeholder occupying its grid
                        // cell.
                        manageView.setVisibility(INVISIBLE);
                    }
                }
            }
        }
    }

}
