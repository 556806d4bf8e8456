/*
 * Turns a laid-out view, or a scaled pair of bitmaps, into one bitmap and writes it as a PNG to a
 * LANSUIMAGES folder on external storage, then broadcasts a media-scan request for the file.
 * setCreateBitmap2 shows a progress dialog, scales both inputs with restartImg and draws the
 * second over the first. saveBmp2Gallery then writes the file and dismisses that dialog when the
 * write succeeds. All methods are static and share no state.
 */
package com.tellelia.lansu.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.tellelia.lansu.R;
import com.torverio.utils.UiUtils;
import com.torverio.widget.Dialog;

import java.io.File;
import java.io.FileOutputStream;

public class SaveLocalUtils {


    /**
     * Returns the absolute path of the written PNG, or an empty string if opening, compressing or
     * broadcasting throws; a file with the same name is overwritten.
     */
    public static String saveBmp2Gallery(Context context, Bitmap bmp, String fileName) {
        File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "LANSUIMAGES");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/LANSUIMAGES/";

        try {
            File file = new File(path, fileName + ".png");
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }
            /**
             * 通知图库更新
             */
            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The scan broadcast lets gallery apps list the new file.
            Uri uri = Uri.fromFile(file);
            scannerIntent.setData(uri);
            context.sendBroadcast(new Intent(scannerIntent));
            // Closes the dialog shown by setCreateBitmap2; this is reached only after the file was
            // written.
            Dialog.dismissProgressDialog();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.getStackTrace();
        }
        return "";
    }


    /**
     * The view must already be laid out so its width and height are nonzero; the white fill gives
     * transparent areas an opaque background.
     */
    public static Bitmap setCreateBitmap(View view) {
        Bitmap newBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return newBitmap;
    }


    /**
     * 将第一张图缩放为 214x380dp，并把第二张图缩放为 54dp 后居中绘制在底部附近
     */
    public static Bitmap setCreateBitmap2(Context context, Bitmap qrcodeBitmap, Bitmap bitmap) {
        int newWidth = 214;
        int newHeight = 380;
        if (context != null) {
            Dialog.showProgressingDialog(context, context.getString(R.string.save)+context.getString(R.string.picture)+context.getString(R.string.province_luo));
        }
        // Sizes are converted from dp to pixels; at density 2 the base becomes 428x760 px and the
        // overlay 108x108 px.
        int twoWidth = UiUtils.dp2Px(context, newWidth);
        int twoHeight = UiUtils.dp2Px(context, newHeight);
        int shuqian = UiUtils.dp2Px(context, 54);
        Bitmap newBitmap = restartImg(qrcodeBitmap, twoWidth, twoHeight);
        Bitmap newBitmap1 = restartImg(bitmap,shuqian, shuqian);
        Bitmap bitmap1 = Bitmap.createBitmap(twoWidth, twoHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap1);
        canvas1.drawBitmap(newBitmap, 0, 0, null);
        // With those numbers the overlay is drawn at x = (428-108)/2 = 160 and y = 760-108-28 =
        // 624, so its bottom edge sits 14dp above the base's bottom.
        canvas1.drawBitmap(newBitmap1, (twoWidth - shuqian) / 2, twoHeight - shuqian - UiUtils.dp2Px(context, 14), null);
        canvas1.save();
        canvas1.restore();
        return bitmap1;
    }


    /**
     * Each axis is scaled on its own, so the aspect ratio is not kept; a 100x200 input scaled to
     * 428x760 uses factors 4.28 and 3.8.
     */
    public static Bitmap restartImg(Bitmap bitmap, int width, int height) {
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();
        // 计算缩放比例
        float xSacle = (float) width / originalWidth;
        float ySacle = (float) height / originalHeight;
        // 新建矩阵
        Matrix matrix = new Matrix();
        // 这里使用post方式，对图片进行缩放
        matrix.postScale(xSacle, ySacle);
        // 生成新的图片
        Bitmap newbitmap = Bitmap.createBitmap(bitmap, 0, 0, originalWidth, originalHeight, matrix, true);
        return newbitmap;
    }

}
