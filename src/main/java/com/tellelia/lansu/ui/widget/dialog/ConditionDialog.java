/*
 * Builds a bottom-sheet menu for one post with three actions: follow or unfollow its author,
 * report the post, or cancel. Each constructor stores the post and author data and at most one
 * presenter, then calls init, which inflates the layout, picks the follow label and wires the
 * click listeners. Every action first closes the sheet. The follow action goes to whichever
 * presenter field is non-null, checked in a fixed order, and the report action opens
 * ReportDetailActivity with the stored strings.
 */
package com.tellelia.lansu.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tellelia.lansu.R;
import com.tellelia.lansu.SpManage;
import com.tellelia.lansu.ui.activity.ReportDetailActivity;
import com.tellelia.lansu.ui.mvp.presenter.CdListTPresenter;
import com.tellelia.lansu.ui.mvp.presenter.ConditionDetailPresenter;
import com.tellelia.lansu.ui.mvp.presenter.ConditionsSquarePresenter;
import com.tellelia.lansu.ui.mvp.presenter.ConditoinsPresenter;
import com.tellelia.lansu.ui.mvp.presenter.PersonsConditionPresenter;
import com.torverio.utils.BUN;
import com.torverio.utils.SPUtil;
import com.torverio.utils.UiSwitch;

public class ConditionDialog {
    private Activity context;
    private TextView tvAttention,tvReport;
    private TextView tvCancel;

    private View layout;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Sent to the presenter's addFriend call when the follow action is clicked.
     */
    String user_id;
    /**
     * Zero selects the focus-on label and any other value the cancel-attention label; init reads
     * it once, so changing it later does not change the label.
     */
    int is_friend;
    /**
     * Passed unchanged to ReportDetailActivity as extras, each under a key equal to its field
     * name.
     */
    String twitter_id,name,talkName,content;
    /**
     * Each constructor sets at most one of these presenter fields and leaves the rest null; the
     * follow listener relies on this to pick its target.
     */
    ConditoinsPresenter presenter;
    ConditionDetailPresenter conditionDetailPresenter;
    PersonsConditionPresenter personsConditionPresenter;
    ConditionsSquarePresenter conditionsSquarePresenter;
    private CdListTPresenter cdListTPresenter;
    /**
     * Every constructor assigns its fields before calling init, because init reads is_friend at
     * once to choose the label.
     */
    public ConditionDialog(Activity context, CdListTPresenter cdListTPresenter, String user_id, int is_friend, String twitter_id, String name, String talkName, String content){
        this.context = context;
        this.cdListTPresenter=cdListTPresenter;
        this.user_id=user_id;
        this.is_friend=is_friend;
        this.twitter_id=twitter_id;
        this.name=name;
        this.talkName=talkName;
        this.content=content;
        init();
    }
    public ConditionDialog(Activity context, String user_id, int is_friend, String twitter_id, String name, String talkName, String content){
        this.context = context;
        this.user_id=user_id;
        this.is_friend=is_friend;
        this.twitter_id=twitter_id;
        this.name=name;
        this.talkName=talkName;
        this.content=content;
        init();
    }
    public ConditionDialog(Activity context, ConditoinsPresenter presenter, String user_id, int is_friend, String twitter_id, String name, String talkName, String content){
        this.context = context;
        this.presenter=presenter;
        this.user_id=user_id;
        this.is_friend=is_friend;
        this.twitter_id=twitter_id;
        this.name=name;
        this.talkName=talkName;
        this.content=content;
        init();
    }
    public ConditionDialog(Activity context, ConditionsSquarePresenter conditionsSquarePresenter, String user_id, int is_friend, String twitter_id, String name, String talkName, String content){
        this.context = context;
        this.conditionsSquarePresenter=conditionsSquarePresenter;
        this.user_id=user_id;
        this.is_friend=is_friend;
        this.twitter_id=twitter_id;
        this.name=name;
        this.talkName=talkName;
        this.content=content;
        init();
    }
    public ConditionDialog(Activity context, ConditionDetailPresenter conditionDetailPresenter, String user_id, int is_friend, String twitter_id, String name, String talkName, String content){
        this.context = context;
        this.conditionDetailPresenter=conditionDetailPresenter;
        this.user_id=user_id;
        this.is_friend=is_friend;
        this.twitter_id=twitter_id;
        this.name=name;
        this.talkName=talkName;
        this.content=content;
        init();
    }
    public ConditionDialog(Activity context, PersonsConditionPresenter personsConditionPresenter, String user_id, int is_friend, String twitter_id, String name, String talkName, String content){
        this.context = context;
        this.personsConditionPresenter=personsConditionPresenter;
        this.user_id=user_id;
        this.is_friend=is_friend;
        this.twitter_id=twitter_id;
        this.name=name;
        this.talkName=talkName;
        this.content=content;
        init();
    }

    /**
     * Leaves every data field unset, so is_friend is 0 and the focus-on label is shown; with all
     * presenters null, the follow action only closes the sheet, and the report extras are null.
     */
    public ConditionDialog(Activity activity){
        this.context=activity;
        init();
    }
    private void init() {
        bottomSheetDialog = new BottomSheetDialog(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; setContentView then places it inside the sheet.
        layout = inflater.inflate(R.layout.dialog_condition, null);
        bottomSheetDialog.setContentView(layout);

        tvAttention = layout.findViewById(R.id.tv_attention);
        tvReport = layout.findViewById(R.id.tv_report);
        tvCancel = layout.findViewById(R.id.tv_cancel);
        String userid = SPUtil.getString(SpManage.USER_ID);
        if (!userid.equals("")){
            if (userid.equals(user_id)){
            }
        }
        // For example, is_friend 0 takes this branch and shows the focus-on label, while 1 takes
        // the else branch.
        if (is_friend==0){
            tvAttention.setText(R.string.focus_on);
            tvAttention.setOnClickListener(view -> {
                dismiss();
                // Presenters are checked in this order; a dialog built with a
                // ConditionDetailPresenter has only that field set, so only the second branch
                // runs.
                if (presenter!=null){
                    // The two presenters called here take a leading 1 before the user id; the
                    // other two take only the id.
                    presenter.addFriend(1,user_id);
                }else if (conditionDetailPresenter!=null){
                    conditionDetailPresenter.addFriend(user_id);
                }else if (personsConditionPresenter!=null){
                    personsConditionPresenter.addFriend(1,user_id);
                }else if (cdListTPresenter!=null){
                    cdListTPresenter.addFriend(user_id);
                }else if (conditionsSquarePresenter!=null){
                }

            });
        }else {
            // Uses the same presenter order and the same calls as the focus-on branch; only the
            // label differs.
            tvAttention.setText(R.string.cancel_attention);
            tvAttention.setOnClickListener(view -> {
                dismiss();
                if (presenter!=null){
                    presenter.addFriend(1,user_id);
                }else if (conditionDetailPresenter!=null){
                    conditionDetailPresenter.addFriend(user_id);
                }else if (personsConditionPresenter!=null){
                    personsConditionPresenter.addFriend(1,user_id);
                }else if (cdListTPresenter!=null){
                    cdListTPresenter.addFriend(user_id);
                }
            });
        }
        // Closes the sheet, then starts ReportDetailActivity with the four stored strings as
        // bundle extras.
        tvReport.setOnClickListener(view -> {
            dismiss();
            UiSwitch.bundle(context, ReportDetailActivity.class,new BUN().putString("twitter_id",twitter_id).putString("name",name).putString("talkName",talkName).putString("content",content).ok());
        });
        tvCancel.setOnClickListener(view -> dismiss());
    }


    /**
     * init always creates the sheet, so after any constructor the check passes and the sheet is
     * shown.
     */
    public void show(){
        if (bottomSheetDialog != null){
            bottomSheetDialog.show();
        }
    }
    /**
     * Each click listener calls this before doing its own work, so the sheet is closed first.
     */
    public void dismiss(){
        if (bottomSheetDialog != null)
            bottomSheetDialog.dismiss();
    }
}
