package com.torverio.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * File helpers.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The part after the last '/', e.g. "/a/b/c.jpg" -> "c.jpg".
     */
    public static String getName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * A new, not yet existing file in the app's pictures dir, named by the current time.
     */
    public static File getPicFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".png");
    }
}
