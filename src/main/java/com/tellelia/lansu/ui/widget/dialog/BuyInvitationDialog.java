/*
 * A dialog that binds the user to an inviter by invitation code. The user types a code and
 * searches, which fetches the inviter's nickname and reveals a row; tapping that row toggles the
 * checkbox. Confirming with the box checked sends the bind request. A successful bind and a cancel
 * both call the sure listener, and the bind also stores a flag in preferences and dismisses.
 * Network calls go through the presenter passed in.
 */
package com.tellelia.lansu.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellelia.lansu.R;
import com.tellelia.lansu.SpManage;
import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.model.ConditionBgImage;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.BasePresenter;
import com.torverio.utils.SPUtil;
import com.torverio.utils.Toasts;
import com.torverio.widget.dialog.DialogSureClickListener;
import com.torverio.widget.dialog.YDialog;

public class BuyInvitationDialog extends YDialog {
    @BindView(R.id.edt_invitation_code)
    EditText edtInvitationCode;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_invitation_person)
    LinearLayout llInvitationPerson;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Must be set before cancel or a successful bind, because both call it without a null check.
     */
    public DialogSureClickListener onSureClickListener;
    private BasePresenter presenter;
    private Context context;

    public void setOnSureClickListener(DialogSureClickListener l) {
        onSureClickListener = l;
    }

    public BuyInvitationDialog(Context context, BasePresenter presenter) {
        super(context);
        setStyle(2);
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_invitation_code;
    }

    @OnClick({R.id.tv_sure, R.id.tv_cancel, R.id.tv_search, R.id.ll_invitation_person})
    public void onViewClicked(View view) {
        // Read fresh on every click, so sure binds whatever code is typed now, not necessarily the
        // one last searched.
        String code = edtInvitationCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_search:
                presenter.requestNormalData(NetEngine.getService().getBgImage(code), new OnAcceptResListener() {
                    @Override
                    public boolean onResAccept(Res res) {
                        // Search only reveals the inviter row and does not check the box, so the
                        // user must still tick it before confirming.
                        ConditionBgImage data = (ConditionBgImage) res.getData();
                        tvName.setText(data.nickname);
                        llInvitationPerson.setVisibility(View.VISIBLE);
                        return false;
                    }
                });
                break;
            case R.id.tv_sure:
                // Without the box checked, no request is sent and a toast asks the user to tick
                // it.
                if (cbCheck.isChecked()) {
                    presenter.requestNormalData(NetEngine.getService().bindLeader(code), new OnAcceptResListener() {
                        @Override
                        public boolean onResAccept(Res res) {
                            onSureClickListener.onSureClick();
                            Toasts.toast(context, "绑定成功");
                            // Persists the leader flag as 1 after the bind succeeds, before
                            // dismissing.
                            SPUtil.put(SpManage.USER_LEADER, "1");
                            dismiss();
                            return false;
                        }
                    });
                } else {
                    Toasts.toast(context, "请勾选用户");
                }
                break;
            case R.id.tv_cancel:
                // Cancel also calls the sure listener, so the host's callback runs whether or not
                // a bind happened.
                onSureClickListener.onSureClick();
                dismiss();
                break;
            case R.id.ll_invitation_person:
                cbCheck.setChecked(!cbCheck.isChecked());
                break;
        }
    }
}
