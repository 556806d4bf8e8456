/*
 * Shows a bottom-sheet menu for getting one picture: take it with the camera, or pick one image,
 * or cancel. The host Activity must also be an AppCompatActivity and implement BaseView, because
 * both listeners cast it to those types. Each option closes the sheet, then asks checkPer for
 * camera and storage permissions, passing a callback that starts the capture or the picker.
 */
package com.tellelia.lansu.ui.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tellelia.lansu.R;
import com.tellelia.lansu.need.untils.ImageSelectorNewUtils;
import com.tellelia.lansu.ui.mvp.presenter.ConditionDetailPresenter;
import com.tellelia.lansu.ui.mvp.presenter.ConditoinsPresenter;
import com.torverio.common.mvp.BaseView;
import com.torverio.utils.ImageSelectorUtils;

public class ConditionSingleDialog {
    private Activity context;
    private TextView tvCamera, tvImage;
    private TextView tvCancel;

    private View layout;
    private BottomSheetDialog bottomSheetDialog;
    String user_id;
    int is_friend;
    String twitter_id,name,talkName,content;
    ConditoinsPresenter presenter;
    ConditionDetailPresenter conditionDetailPresenter;

    /**
     * Only constructor; the post and presenter fields stay unset, and init runs at once.
     */
    public ConditionSingleDialog(Activity activity){
        this.context=activity;
        init();
    }
    private void init() {
        bottomSheetDialog = new BottomSheetDialog(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.dialog_condition_single, null);
        bottomSheetDialog.setContentView(layout);
        // The layout reuses the ids tv_attention and tv_report for the camera and image options.
        tvCamera = layout.findViewById(R.id.tv_attention);
        tvImage = layout.findViewById(R.id.tv_report);
        tvCancel = layout.findViewById(R.id.tv_cancel);
        tvCamera.setOnClickListener(view -> {
            dismiss();
            ((BaseView)context).checkPer((AppCompatActivity) context ,()->{
                ImageSelectorUtils.showCameraAction((AppCompatActivity) context, true);
            }, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});

        });
        tvImage.setOnClickListener(view -> {
            dismiss();
            ((BaseView)context).checkPer((AppCompatActivity) context ,()->{

                // Passes the Activity as it is, with no AppCompatActivity cast, unlike the camera
                // option.
                ImageSelectorNewUtils.singleSelect(context,false);
            }, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        });
        tvCancel.setOnClickListener(view -> dismiss());
    }


    public void show(){
        if (bottomSheetDialog != null){
            bottomSheetDialog.show();
        }
    }
    public void dismiss(){
        if (bottomSheetDialog != null)
            bottomSheetDialog.dismiss();
    }
}
