package com.tellelia.lansu.need.untils;

import android.app.Activity;
import android.net.Uri;

import com.torverio.utils.ImageSelectorUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * Picking one image (PictureSelector) and cropping it (UCrop, served with PictureSelector).
 */
public final class ImageSelectorNewUtils {

    /** Request code under which the picked path comes back, as "select_result". */
    private static final int REQUEST_SELECT = 111;
    /** Request code of the crop result; the cropped file is cropImagePath. */
    private static final int REQUEST_CROP = 1003;

    /**
     * The file the last crop writes to; hosts read it when REQUEST_CROP comes back.
     */
    public static String cropImagePath;

    private ImageSelectorNewUtils() {
    }

    /**
     * One image from the gallery; its path comes to activity's onActivityResult under
     * REQUEST_SELECT as the one-entry string list "select_result" (hosts crop it themselves).
     * With crop set, PictureSelector crops it and answers under PictureConfig.CHOOSE_REQUEST.
     */
    public static void singleSelect(Activity activity, boolean crop) {
        if (crop) {
            ImageSelectorUtils.singleSelect(activity, true);
        } else {
            ImageSelectorUtils.multiSelect(activity, 1, REQUEST_SELECT);
        }
    }

    /**
     * Crops the image at path in UCrop to aspectX:aspectY, at most outX x outY pixels, with a
     * round frame when circle is set. The result comes to activity's onActivityResult under
     * REQUEST_CROP, written to cropImagePath.
     */
    public static void crop(Activity activity, String path, int aspectX, int aspectY, int outX, int outY, boolean circle) {
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        File out = new File(dir, "CROP_" + System.currentTimeMillis() + ".jpg");
        cropImagePath = out.getAbsolutePath();
        UCrop.Options options = new UCrop.Options();
        options.setCircleDimmedLayer(circle);
        UCrop.of(Uri.fromFile(new File(path)), Uri.fromFile(out))
                .withAspectRatio(aspectX, aspectY)
                .withMaxResultSize(outX, outY)
                .withOptions(options)
                .start(activity, REQUEST_CROP);
    }
}
