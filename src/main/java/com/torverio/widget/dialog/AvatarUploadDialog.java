/*
 * Builds a full-width choice sheet anchored to the bottom of the screen from the capture_img_view
 * layout, reused for camera and album with the sound option hidden. Each choice first goes through
 * PermissionUtils.checkPer with the permissions it needs, and the ImageSelectorUtils call is its
 * callback; cancel only dismisses.
 */
package com.torverio.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tellelia.lansu.R;
import com.torverio.utils.ImageSelectorUtils;
import com.torverio.utils.permission.PermissionUtils;

/**
 * Bottom sheet to take a photo (request 100, file in ImageSelectorUtils.tempFile) or pick up to
 * maxCount pictures from the album (request 1002, paths in "select_result"; one picture unless
 * isMulti). The activity handles the result and dismisses this dialog.
 */
public class AvatarUploadDialog extends android.app.Dialog {

    public AvatarUploadDialog(Activity activity, boolean isMulti, int maxCount) {
        super(activity);
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View layout = LayoutInflater.from(activity).inflate(R.layout.capture_img_view, null);
        setContentView(layout);
        TextView tvTakePic = layout.findViewById(R.id.tv_take_pic);
        TextView tvChoosePic = layout.findViewById(R.id.tv_choose_pic);
        tvTakePic.setText(R.string.camera);
        tvChoosePic.setText(R.string.album);
        layout.findViewById(R.id.tv_choose_sound).setVisibility(View.GONE);
        // Camera needs the camera permission plus both storage permissions; the album path below
        // asks only for storage.
        tvTakePic.setOnClickListener(v -> PermissionUtils.checkPer(activity,
                () -> ImageSelectorUtils.showCameraAction(activity, false, 100),
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE));
        // When isMulti is false, maxCount is ignored, so a call with maxCount 9 still allows one
        // picture.
        tvChoosePic.setOnClickListener(v -> PermissionUtils.checkPer(activity,
                () -> ImageSelectorUtils.multiSelect(activity, isMulti ? maxCount : 1, 1002),
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE));
        layout.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());

        // The transparent background removes the default dialog frame colour; gravity and a
        // MATCH_PARENT width pin the sheet to the bottom edge at full screen width.
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
