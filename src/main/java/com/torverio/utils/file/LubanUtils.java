package com.torverio.utils.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Image compression before upload, in the manner of Luban: images over 100 KB are halved while
 * their long side stays at least 1280 px, turned upright and saved as JPEG at quality 60 in the
 * cache dir. Smaller files, GIFs and files that are no image keep their path.
 */
public class LubanUtils {
    private static final long IGNORE_BYTES = 100 * 1024;
    private static final int MAX_SIDE = 1280;

    /**
     * Compresses paths one after another on the calling thread, then hands listener the output
     * paths in the same order; "0" stands for a file that could not be compressed.
     */
    public void compressFilesSync(Context context, ArrayList<String> paths, OnCompressFinishListener listener) {
        ArrayList<String> out = new ArrayList<>();
        for (String path : paths) {
            out.add(compress(context, path));
        }
        listener.onFinished(out);
    }

    private String compress(Context context, String path) {
        if (new File(path).length() <= IGNORE_BYTES) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || "image/gif".equals(options.outMimeType)) {
            return path;
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return "0";
        }
        File out = new File(context.getCacheDir(), "luban_" + System.nanoTime() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            int degree = degree(path);
            if (degree != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degree);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            return out.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "0";
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * The rotation the EXIF data of path asks for: 0, 90, 180 or 270.
     */
    private static int degree(String path) throws IOException {
        switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }
}
