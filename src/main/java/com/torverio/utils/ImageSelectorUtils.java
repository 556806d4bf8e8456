package com.torverio.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Taking a photo with the system camera, and picking images with PictureSelector.
 */
public final class ImageSelectorUtils {

    public static final int REQUEST_CAMERA = 100;

    /**
     * The file the last camera shot is written to; hosts read it in onActivityResult.
     */
    public static File tempFile;

    /**
     * Loads PictureSelector's grids and previews with Glide.
     */
    static final ImageEngine ENGINE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            loadImage(context, url, imageView, longImageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
            // Long images are shown in the ordinary view as well.
            longImageView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            loadImage(context, url, imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadAsGifImage(Context context, String url, ImageView imageView) {
            Glide.with(context).asGif().load(url).into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    };

    private ImageSelectorUtils() {
    }

    public static void showCameraAction(Activity activity, boolean crop) {
        showCameraAction(activity, crop, REQUEST_CAMERA);
    }

    /**
     * Opens the camera app, which writes the photo to a new tempFile; the answer comes to
     * activity's onActivityResult under requestCode. Cropping, where wanted, is the host's next
     * step on tempFile.
     */
    public static void showCameraAction(Activity activity, boolean crop, int requestCode) {
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        tempFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // PictureSelector's file provider (root-path) shares the file with the camera app.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".luckProvider", tempFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * One image from the gallery, cropped when crop is set; the answer comes back under
     * PictureConfig.CHOOSE_REQUEST, read with PictureSelector.obtainMultipleResult.
     */
    public static void singleSelect(Activity activity, boolean crop) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ENGINE)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .enableCrop(crop)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Up to max images from the gallery. Their file paths come to activity's onActivityResult
     * under requestCode as the string list extra "select_result"; a cancel sends nothing.
     */
    public static void multiSelect(Activity activity, int max, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ENGINE)
                .selectionMode(max > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .maxSelectNum(max)
                .isCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        ArrayList<String> paths = new ArrayList<>();
                        for (LocalMedia m : result) {
                            paths.add(TextUtils.isEmpty(m.getRealPath()) ? m.getPath() : m.getRealPath());
                        }
                        Intent data = new Intent().putStringArrayListExtra("select_result", paths);
                        // Handed on to the host's own onActivityResult (protected, hence reflection).
                        try {
                            Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                            m.setAccessible(true);
                            m.invoke(activity, requestCode, Activity.RESULT_OK, data);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
