/*
 * A read-only summary row for a traveller already entered. It inflates a layout with a number
 * label, a name, ID card text and an edit icon, then fills them once from a TravellerInfoBean at
 * construction. Getters hand the views to the host, which can attach a click listener to the edit
 * icon.
 */
package com.tellelia.lansu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.mvp.model.TravellerInfoBean;

public class TravellerInfoView2 extends LinearLayout {
    @BindView(R.id.tv_traveller_no)
    TextView tvTravellerNo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;

    private int position;
    private TravellerInfoBean bean;

    public TravellerInfoView2(Context context,int position,TravellerInfoBean bean) {
        super(context);
        // Both fields are set before init, which reads them to fill the texts.
        this.position=position;
        this.bean=bean;
        init(context, null, 0);

    }

    public TravellerInfoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TravellerInfoView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
         View view=inflate(context, R.layout.view_traveller_info2, this);
         ButterKnife.bind(this,view);
         // Unlike the input row, the position is formatted as given with no +1 offset, so the
         // caller passes the number to show.
         tvTravellerNo.setText(String.format(getResources().getString(R.string.traveller_no),position));
         tvName.setText(bean.name);
         tvIdCard.setText(bean.idcard);


    }

    public TextView getTvTravellerNo() {
        return tvTravellerNo;
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getTvIdCard() {
        return tvIdCard;
    }

    public ImageView getIvEdit() {
        return ivEdit;
    }
}
