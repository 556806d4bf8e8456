/*
 * A toggleable label chip. It inflates a single TextView, and setData shows a ListItemData label
 * styled by its chose flag, then flips that flag and the style on each tap. setStringData only
 * sets the text, with no styling or click handling.
 */
package com.tellelia.lansu.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.mvp.model.ListItemData;
import com.torverio.common.mvp.BaseView;
import com.torverio.widget.baseview.BaseLinearLayout;

public class VegetableKeywordsView extends BaseLinearLayout {
    private TextView tvDish;
    /**
     * Holds the context when it implements BaseView; otherwise it stays null.
     */
    private BaseView view;

    public VegetableKeywordsView(Context context) {
        this(context,null);
    }

    public VegetableKeywordsView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VegetableKeywordsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof BaseView) {
            view = (BaseView) context;
        }
        inflate(context, R.layout.widget_dish_label, this);
        tvDish=findViewById(R.id.tv_label_dish);
    }
    /**
     * The tap writes the selection back into the given ListItemData, so the state lives in the
     * model and rebinding the same item restores its look. Each call replaces the previous
     * listener.
     */
    public void setData(ListItemData data){
        tvDish.setText(data.label);
        if (!data.chose) {
            tvDish.setTextColor(Color.parseColor("#6492FF"));
            tvDish.setBackgroundResource(R.drawable.mu_radia_off);
        } else {
            tvDish.setTextColor(Color.parseColor("#FFFFFF"));
            tvDish.setBackgroundResource(R.drawable.mu_radia_on);
        }
        tvDish.setOnClickListener(v -> {
                // The flag flips first, then the style follows the new value: unchosen is blue
                // text on the off drawable, chosen is white text on the on drawable.
                data.chose=!data.chose;
            if (!data.chose) {
                tvDish.setTextColor(Color.parseColor("#6492FF"));
                tvDish.setBackgroundResource(R.drawable.mu_radia_off);
            } else {
                tvDish.setTextColor(Color.parseColor("#FFFFFF"));
                tvDish.setBackgroundResource(R.drawable.mu_radia_on);
            }
        });
    }
    public void setStringData(String s){
        tvDish.setText(s);
    }

}
