/*
 * Offers a bottom sheet with two ways to get an image, a camera capture or a picker, plus a cancel
 * row. Each option first calls PermissionUtils.checkPer for camera and external storage read/write
 * permissions. The capture or picker is launched only from the granted callback. The sheet is
 * dismissed inside both the granted and the denied callbacks, so it stays on screen until the
 * permission result comes back.
 */
package com.tellelia.lansu.need.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tellelia.lansu.R;
import com.tellelia.lansu.need.untils.ImagePictureSelectorUtils;
import com.torverio.utils.ImageSelectorUtils;
import com.torverio.utils.permission.OnPermissionCallBack;
import com.torverio.utils.permission.PermissionUtils;

    public class ChoseCardImgDialog {


        /**
         * The same Activity is passed to the permission check, the camera action and the picker.
         */
        private Activity context;
        private BottomSheetDialog bottomSheetDialog;
        private View layout;
        private TextView tvAttention;
        private TextView tvReport;
        private TextView tvCancel;

        public ChoseCardImgDialog(Activity context) {
            this.context = context;
            init();

        }

        private void init() {

            bottomSheetDialog = new BottomSheetDialog(context);
            layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_chose_cardimg, null);
            bottomSheetDialog.setContentView(layout);
            tvAttention = (TextView) layout.findViewById(R.id.tv_attention);
            tvReport = (TextView) layout.findViewById(R.id.tv_report);
            tvCancel = (TextView) layout.findViewById(R.id.tv_cancel);

            tvAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // When onDenyed runs, nothing is launched and the sheet only closes.
                    PermissionUtils.checkPer(context, new OnPermissionCallBack() {
                        @Override
                        public void onGranted() {
                            Log.e("shy", "1111111111 ");
                            // Hands request code 101 to the camera action. It differs from the 112
                            // used in MineAvatorSingleDialog, so results from the two capture
                            // paths can be told apart by code.
                            ImageSelectorUtils.showCameraAction(context, true, 101);
                            dismiss();
                        }

                        @Override
                        public void onDenyed() {
                            Log.e("shy", "22222299999 ");
                            dismiss();
                        }
                    }, Manifest.permission.CAMERA
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE
                            , Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            });

            tvReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PermissionUtils.checkPer(context, new OnPermissionCallBack() {
                        @Override
                        public void onGranted() {
                            Log.e("shy", "2222222222 ");
                            // The picker path goes through ImagePictureSelectorUtils.radioSelect
                            // instead of the camera action, but it still waits on the same three
                            // permissions, camera included.
                            ImagePictureSelectorUtils.radioSelect(context);
                            dismiss();
                        }

                        @Override
                        public void onDenyed() {
                            Log.e("shy", "22222299999 ");
                            dismiss();
                        }
                    }, Manifest.permission.CAMERA
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE
                            , Manifest.permission.READ_EXTERNAL_STORAGE);

                }
            });

            // Cancel closes the sheet without asking for any permission.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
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
