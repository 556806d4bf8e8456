/*
 * Shows a bottom sheet offering to take a picture, pick from the gallery, or cancel. The hosting
 * Activity must be an AppCompatActivity that implements BaseView, because each action first
 * requests runtime permissions through it. With type "1", Take calls the "cp_camera" component and
 * forwards its url and videotype as an RxBus message 2004 through GetAddress. Otherwise the rows
 * are relabelled and Take opens ImageSelectorUtils' camera. Choose opens a multi-select picker,
 * whose variant depends on type, or a single-select picker with optional cropping. The choice
 * depends on the flags set by the constructor used.
 */
package com.tellelia.lansu.ui.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tellelia.lansu.R;
import com.tellelia.lansu.need.untils.ImagePictureSelectorUtils;
import com.tellelia.lansu.ui.mvp.model.SendChoseType;
import com.torverio.common.mvp.BaseView;
import com.torverio.utils.ImageSelectorUtils;
import com.torverio.utils.Msg;
import com.torverio.utils.RxBus;
import com.torverio.utils.Toasts;
import com.torverio.utils.permission.OnGrantCallBack;

public class TrendsUploadDialog {

    private BottomSheetDialog bottomSheetDialog;
    private View layout;
    public TextView tvTitle;


    public TextView tvCancel;
    public TextView tvChoosePic;
    public TextView tvTakePic;
    public TextView tvsound;
    /**
     * Cast to BaseView and AppCompatActivity in the click handlers, so any other Activity type
     * fails with ClassCastException on tap.
     */
    Activity context;
    private int aspectX = 4;
    private int aspectY = 4;

    private int picX = 600;
    private int picY = 600;

    private boolean isMultiPic = false;     //是否是多选图片
    private boolean isCrop;                //单选图片是否要剪切
    /**
     * Upper limit passed to the multi-select pickers. It stays 9 unless the third constructor sets
     * it.
     */
    private int maxCount = 9;
    /**
     * "1" routes Take to the camera component and keeps the layout's own labels. Any other value
     * relabels the rows to camera and album.
     */
    String type = "1";
    public int number = 9;


    /**
     * isMultiPic stays false and type "1". Choose therefore does a single, uncropped selection,
     * and Take uses the camera component.
     */
    public TrendsUploadDialog(Activity context, int x, int y, int aspectX, int aspectY) {
        this.context = context;
        this.picX = x;
        this.picY = y;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        init();
    }

    /**
     * isCrop is handed to ImageSelectorUtils.singleSelect when Choose is tapped.
     */
    public TrendsUploadDialog(Activity context, boolean isCrop) {
        this.context = context;
        this.isCrop = isCrop;
        init();
    }

    /**
     * For example, (activity, true, 3, "2") gives an album multi-select limited to 3 and the
     * ImageSelectorUtils camera.
     */
    public TrendsUploadDialog(Activity context, boolean isMultiPic, int maxCount, String type) {
        this.context = context;
        this.isMultiPic = isMultiPic;
        this.maxCount = maxCount;
        this.type = type;
        init();
    }

    private void init() {
        // With a null context no sheet is built, and show and dismiss do nothing because of their
        // null checks.
        if (context == null) {
            return;
        }
        bottomSheetDialog = new BottomSheetDialog(context);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = layoutInflater.inflate(R.layout.capture_img_view, null);
        bottomSheetDialog.setContentView(layout);
        ((View) layout.getParent()).setBackgroundColor(Color.TRANSPARENT);
        tvTitle = ((View) layout).findViewById(R.id.tv_title);
        tvTakePic = ((View) layout).findViewById(R.id.tv_take_pic);
        tvChoosePic = ((View) layout).findViewById(R.id.tv_choose_pic);
        tvCancel = ((View) layout).findViewById(R.id.tv_cancel);
        tvsound = ((View) layout).findViewById(R.id.tv_choose_sound);
        Log.e("ASfafjk", "type:" + type);

        if (!type.equals("1")) {
            tvTakePic.setText(context.getString(R.string.camera));
            tvChoosePic.setText(context.getString(R.string.album));
        }

        tvTakePic.setOnClickListener(view -> {
            if (type.equals("1")) {
                ((BaseView) context).checkPer((AppCompatActivity) context, new OnGrantCallBack() {
                            @Override
                            public void onGranted() {
                                CC.obtainBuilder("cp_camera")
                                        .setContext(context)
                                        .setActionName("ACTION_CAMERA_LANSU")
                                        .build()
                                        .callAsync(new IComponentCallback() {
                                            @Override
                                            public void onResult(CC cc, CCResult result) {
                                                // Result code 0 means the capture succeeded. Reading
                                                // the data, GetAddress and dismiss all run inside
                                                // runOnUiThread, on the main thread.
                                                if (result.getCode() == 0) {
                                                    context.runOnUiThread(() -> {
                                                        String url = (String) result.getDataItem("url");
                                                        String videotype = (String) result.getDataItem("videotype");
                                                        GetAddress(videotype, url);
                                                        dismiss();
                                                    });

                                                } else {
                                                    context.runOnUiThread(() -> Toasts.toast(context, "拍照或拍摄有误"));
                                                    dismiss();
                                                }
                                            }
                                        });
                            }
                        },
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE);

            } else {
                ((BaseView) context).checkPer((AppCompatActivity) context,
                        () -> ImageSelectorUtils.showCameraAction((AppCompatActivity) context, true),
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                // In this branch the sheet closes right after the permission request is issued,
                // without waiting for the grant.
                dismiss();
            }

        });

        tvChoosePic.setOnClickListener(view -> {
            // The sheet is closed before the permission check. The picker itself opens from the
            // grant callback.
            dismiss();
            ((BaseView) context).checkPer((AppCompatActivity) context,
                    () -> {
                        // In multi-select mode type "1" opens the selector for pictures and
                        // videos; other types open it for pictures only.
                        if (isMultiPic) {
                            if ((context != null) && type.equals("1")) {
                                Toasts.toast(context, "注:视频只能选一个");
                                ImagePictureSelectorUtils.multiSelect2(context, maxCount);
                            } else if (context != null) {
                                ImagePictureSelectorUtils.multiSelect(context, maxCount);
                            }
                        } else {
                            if (context != null) {
                                // Single selection, with cropping when the constructor set isCrop.
                                ImageSelectorUtils.singleSelect(context, isCrop);
                            }
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        });
        tvCancel.setOnClickListener(view -> dismiss());
    }

    public void show() {
        if (bottomSheetDialog != null)
            bottomSheetDialog.show();
    }

    public void dismiss() {
        if (bottomSheetDialog != null)
            bottomSheetDialog.dismiss();
    }

    /**
     * Wraps the captured file path and its type in a SendChoseType, with time left null, and posts
     * it on RxBus as message 2004 for subscribers of new media.
     */
    public void GetAddress(String type, String filePath) {
        if (context == null) {
            Log.e("--shy--", "content");
            return;
        }
        SendChoseType address = new SendChoseType();
        address.type = type;
        address.path = filePath;
        address.time = null;
        RxBus.getDefault().post(new Msg(2004, address));
    }
}
