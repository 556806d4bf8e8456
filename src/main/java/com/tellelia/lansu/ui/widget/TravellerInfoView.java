/*
 * A form row for one traveller. It inflates a layout with a heading and four text inputs, binds
 * them with ButterKnife, and exposes the inputs through getters so the host can read what was
 * typed. The heading number is the zero-based position plus one.
 */
package com.tellelia.lansu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellelia.lansu.R;

public class TravellerInfoView extends LinearLayout {
    @BindView(R.id.tv_add_info)
    TextView tvAddInfo;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_protection)
    EditText edtProtection;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_card_number)
    EditText edtCardNumber;

    /**
     * Zero-based index of this traveller. The XML constructors leave it at 0, so their heading
     * reads 1.
     */
    private int position;

    public TravellerInfoView(Context context, int position) {
        super(context);
        // Assigned before init because init formats the heading from it.
        this.position=position;
        init(context, null, 0);

    }

    public TravellerInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TravellerInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
         View view=inflate(context, R.layout.view_traveller_info, this);
         ButterKnife.bind(this,view);
         // The string resource gets position + 1, so position 2 shows as traveller 3.
         tvAddInfo.setText(String.format(getResources().getString(R.string.add_traveller_info),position+1));


    }

    public TextView getTvAddInfo() {
        return tvAddInfo;
    }

    public EditText getEdtName() {
        return edtName;
    }

    public EditText getEdtProtection() {
        return edtProtection;
    }

    public EditText getEdtPhone() {
        return edtPhone;
    }

    public EditText getEdtCardNumber() {
        return edtCardNumber;
    }
}
