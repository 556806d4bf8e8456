/*
 * A dialog for giving a card ticket to another user found by phone number. Search asks the server
 * for the user: a hit stores their id, shows their name and level and hides the tip, while a miss
 * clears the id, unticks the box and shows the tip. The sure button stays disabled until the box
 * is ticked, and it sends the donation of the given ticket to the stored user id. On success it
 * calls the sure listener, toasts the server message and posts a refresh event on RxBus. The
 * dialog itself dismisses only from the close icon.
 */
package com.tellelia.lansu.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.tellelia.lansu.R;
import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.model.SearchUserBean;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.BasePresenter;
import com.torverio.utils.Toasts;
import com.torverio.widget.dialog.DialogSureClickListener;
import com.torverio.widget.dialog.YDialog;
import com.torverio.widget.shapview.RectButton;

public class CardDonationDialog extends YDialog {

    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.btn_search)
    RectButton btnSearch;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_donation_person)
    LinearLayout llDonationPerson;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_sure)
    TextView tvSure;

  /**
   * Called after a successful donation. It must be set before sure is used, because it is not
   * null-checked.
   */
  public   DialogSureClickListener onSureClickListener;
   private String ticketId;
   /**
    * Id of the last user found by search. It is null before any search and after a miss.
    */
   private String userId;
    BasePresenter presenter;

    public void setOnSureClickListener(DialogSureClickListener l){
        onSureClickListener=l;
    }
    public CardDonationDialog(Context context, BasePresenter presenter, String ticketId) {
        super(context);
        setStyle(2);
        this.presenter=presenter;
        this.ticketId = ticketId;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);

        // Starts with the person row hidden and sure disabled; the checkbox listener is the only
        // code here that enables sure.
        llDonationPerson.setVisibility(View.GONE);
        tvSure.setEnabled(false);
        cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sure tracks the checkbox, so unticking it after a miss also disables sending.
                tvSure.setEnabled(isChecked);
            }
        });
    }

    public TextView getTvCardNum() {
        return tvCardNum;
    }

    public EditText getEdtPhone() {
        return edtPhone;
    }

    public LinearLayout getLlDonationPerson() {
        return llDonationPerson;
    }

    public TextView getTvSure() {
        return tvSure;
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_card_donation;
    }


    @OnClick({R.id.iv_close, R.id.tv_sure,R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_sure:
                presenter.requestNormalData(NetEngine.getService().donation(ticketId,userId), new OnAcceptResListener() {
                    @Override
                    public boolean onResAccept(Res res) {
                        onSureClickListener.onSureClick();
                        // Shows whatever message the server returned rather than a fixed text.
                        Toasts.toast(view.getContext(), res.getMsg());
                        // Posts on the card_ticket_refresh tag with an empty payload so
                        // subscribers to that tag can reload.
                        RxBus.get().post("card_ticket_refresh","");
                        return false;
                    }
                },true);
                break;
            case R.id.btn_search:
                // The phone is trimmed but not otherwise checked, so an empty string is still
                // sent.
                String phone = edtPhone.getText().toString().trim();
                presenter.requestNormalData(NetEngine.getService().searchUser(phone), new OnAcceptResListener() {
                    @Override
                    public boolean onResAccept(Res res) {
                        SearchUserBean data = (SearchUserBean) res.getData();
                        // userId is set only when a user is found; an empty result hides the row,
                        // shows the tip and leaves no one chosen.
                        if (data != null) {
                            userId = data.getId();
                            llDonationPerson.setVisibility(View.VISIBLE);
                            tvTips.setVisibility(View.GONE);
                            // The name row reads as nickname（level text）, using full-width
                            // brackets.
                            tvName.setText(data.getNickname() + "（" + data.getUser_level_msg() + "）");
                        } else {
                            userId = null;
                            cbCheck.setChecked(false);
                            llDonationPerson.setVisibility(View.GONE);
                            tvTips.setVisibility(View.VISIBLE);
                        }
                        return false;
                    }
                },true);
                break;
        }
    }

}
