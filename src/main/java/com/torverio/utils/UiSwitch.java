package com.torverio.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen switching: starts an activity, with or without extras, with or without a result code.
 */
public final class UiSwitch {

    private UiSwitch() {
    }

    public static void single(Context context, Class<?> target) {
        bundle(context, target, null);
    }

    /**
     * The extras reach the started screen through getIntent().getExtras(). A context that is no
     * Activity starts it in a new task.
     */
    public static void bundle(Context context, Class<?> target, Bundle extras) {
        Intent intent = new Intent(context, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void singleRes(Activity activity, Class<?> target, int requestCode) {
        bundleRes(activity, target, null, requestCode);
    }

    /**
     * The answer comes back to activity's onActivityResult under requestCode.
     */
    public static void bundleRes(Activity activity, Class<?> target, Bundle extras, int requestCode) {
        Intent intent = new Intent(activity, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Full-screen pager over urls, opened at position; a long press offers to save the image.
     */
    public static void imageBrowser(Context context, ArrayList<String> urls, int position) {
        browse(context, urls, position, true);
    }

    /**
     * Same pager without the save offer.
     */
    public static void imageBrowserNoDownload(Context context, ArrayList<String> urls, int position) {
        browse(context, urls, position, false);
    }

    private static void browse(Context context, ArrayList<String> urls, int position, boolean download) {
        List<LocalMedia> medias = new ArrayList<>();
        for (String url : urls) {
            LocalMedia media = new LocalMedia();
            media.setPath(url);
            medias.add(media);
        }
        PictureSelector.create((Activity) context)
                .themeStyle(R.style.picture_default_style)
                .imageEngine(ImageSelectorUtils.ENGINE)
                .isNotPreviewDownload(!download)
                .openExternalPreview(position, medias);
    }
}
