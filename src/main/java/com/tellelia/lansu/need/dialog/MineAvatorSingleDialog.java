/*
 * Shows a bottom sheet for choosing an avatar image, either through a picker via
 * ImageSelectorNewUtils.singleSelect or from the camera with request code 112. Both options ask
 * the host activity, cast to BaseView, to check camera and storage permissions. Each option runs
 * its action from that check's callback.
 */
package com.tellelia.lansu.need.dialog;

import android.Manifest;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tellelia.lansu.R;
import com.tellelia.lansu.need.untils.ImageSelectorNewUtils;
import com.torverio.common.mvp.BaseView;
import com.torverio.utils.ImageSelectorUtils;

public class MineAvatorSingleDialog {


    /**
     * The activity must also implement BaseView, because both options cast it to reach checkPer.
     * Otherwise the click throws ClassCastException.
     */
    private AppCompatActivity context;
    private BottomSheetDialog bottomSheetDialog;
    private View layout;
    private TextView tvOne;
    private TextView tvTwo;
    private TextView tvCancel;


    public MineAvatorSingleDialog(AppCompatActivity context) {

        this.context = context;
        init();
    }

    private void init() {
        bottomSheetDialog = new BottomSheetDialog(context);
        layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_chose_avater, null);
        bottomSheetDialog.setContentView(layout);
        tvOne = (TextView) layout.findViewById(R.id.tv_one);
        tvTwo = (TextView) layout.findViewById(R.id.tv_two);
        tvCancel = (TextView) layout.findViewById(R.id.tv_cancel);


        tvCancel.setOnClickListener(view -> dismiss());

        tvOne.setOnClickListener(view -> {
            ((BaseView) context).checkPer(context, () ->
                    ImageSelectorNewUtils.singleSelect(context, false)
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA);
            // dismiss runs right after checkPer returns rather than from its callback, so the
            // sheet closes whether or not the permissions are granted.
            dismiss();
        });

        // Camera option: passes request code 112, distinct from the 101 used by
        // ChoseCardImgDialog.
        tvTwo.setOnClickListener(view -> {
            ((BaseView) context).checkPer(context, () ->
                    ImageSelectorUtils.showCameraAction(context, true, 112)
                    , Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            dismiss();
        });

    }


    public void show() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }
    }

    public void dismiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }


}
