/*
 * A tappable label chip for a dialog: setData shows a ListItemData's label in the off or on style
 * from its chose flag and flips that flag on each tap. The flag is changed on the object passed
 * in, so the caller reads the user's choices from its own list rather than from this view.
 * setStringData only sets text and adds no styling or tap handling.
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

public class DialogKeywordsView extends BaseLinearLayout {

    private TextView tvDish;
    private BaseView view;

    public DialogKeywordsView(Context context) {
        this(context, null);
    }

    public DialogKeywordsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DialogKeywordsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof BaseView) view = (BaseView) context;
        inflate(context, R.layout.widget_dialog_label, this);
        tvDish = (TextView) findViewById(R.id.tv_label_dish);
    }

    /**
     * mInfo is shared with the caller and changed in place; each call also replaces the earlier
     * click handler, so after rebinding a tap only toggles the newest item.
     */
    public void setData(final ListItemData mInfo) {
        tvDish.setText(mInfo.label);
        // Unselected chips use blue text on the off background; selected ones use white text on
        // the on background.
        if (!mInfo.chose) {
            tvDish.setTextColor(Color.parseColor("#6492FF"));
            tvDish.setBackgroundResource(R.drawable.mu_radia_off);
        } else {
            tvDish.setTextColor(Color.parseColor("#FFFFFF"));
            tvDish.setBackgroundResource(R.drawable.mu_radia_on);
        }
        tvDish.setOnClickListener(view -> {
            // The flag is flipped before restyling so the colours always follow the new value; two
            // taps return both flag and style to their starting state.
            mInfo.chose = !mInfo.chose;
            if (!mInfo.chose) {
                tvDish.setTextColor(Color.parseColor("#6492FF"));
                tvDish.setBackgroundResource(R.drawable.mu_radia_off);
            } else {
                tvDish.setTextColor(Color.parseColor("#FFFFFF"));
                tvDish.setBackgroundResource(R.drawable.mu_radia_on);
            }
        });
    }

    /**
     * Only the text changes; colours, background and any click handler set by an earlier setData
     * stay as they were.
     */
    public void setStringData(String mInfo) {
        tvDish.setText(mInfo);
    }
}
