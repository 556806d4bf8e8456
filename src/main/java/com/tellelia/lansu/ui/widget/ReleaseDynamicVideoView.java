/*
 * Previews a video picked for a new post and exposes its delete control. initVideo shows a
 * thumbnail of the video as a cover, saves that thumbnail as a JPEG file and returns its path. It
 * also wires the play button: a tap hides the cover and the button and plays the video in the
 * HighEndVideoView, and completion shows them again. The ispalay flag is shared between the tap
 * and completion handlers. The getters give callers the video view, the cover, the play button and
 * the delete text.
 */
package com.tellelia.lansu.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellelia.lansu.R;
import com.tellelia.lansu.utils.PhotoBitmapUtils;
import com.torverio.common.mvp.BaseView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 *    包含 视频播放  删除控件
 *
 */

public class ReleaseDynamicVideoView extends LinearLayout {
    private FrameLayout frameVideo;
    private HighEndVideoView surfaceview;
    private ImageView imageBgBlack;
    private TextView tvDel;
    private  BaseView view;
    /**
     * True while idle. A tap plays only when it is true and sets it false, and the completion
     * listener sets it back, so taps during playback do nothing.
     */
    private boolean ispalay=true;
    private ImageView imagePlayer;
    private String videopatnimg;

    public ReleaseDynamicVideoView(Context context) {
        this(context, null);
    }
    public ReleaseDynamicVideoView(Context context, AttributeSet set) {
        this(context, set, 0);
    }
    public ReleaseDynamicVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if(context instanceof BaseView){
            view= (BaseView) context;
        }
        inflate(context, R.layout.widget_release_dyna_video, this);
        frameVideo = (FrameLayout) findViewById(R.id.frame_video);
        surfaceview = (HighEndVideoView) findViewById(R.id.surfaceview);
        imageBgBlack = (ImageView) findViewById(R.id.image_bg_black);
        tvDel = (TextView) findViewById(R.id.tv_del);
        imagePlayer = (ImageView) findViewById(R.id.image_player);
    }


    public String initVideo(final String path) {

        Bitmap bitmap = PhotoBitmapUtils.createVideoThumbnail(path, 1);
        imageBgBlack.setImageBitmap(bitmap);
        // Returns whatever saveBitmapToSD gives: an empty string when no thumbnail was made, null
        // when writing failed, otherwise the file path.
        videopatnimg = saveBitmapToSD(bitmap);
        imagePlayer.setOnClickListener( v -> {
            if (ispalay) {
                imageBgBlack.setVisibility(GONE);
                imagePlayer.setVisibility(INVISIBLE);
                ispalay = false;
                surfaceview.setVideoURI(Uri.parse(path));
                surfaceview.start();
                surfaceview.setOnCompletionListener(player -> {
                    imageBgBlack.setVisibility(VISIBLE);
                    imagePlayer.setVisibility(VISIBLE);
                    ispalay = true;
                });
                // Clearing the background once the player is prepared lets the video frames show
                // through the view.
                surfaceview.setOnPreparedListener(mp -> surfaceview.setBackground(null));
            }
        });
        return videopatnimg;
    }

    public HighEndVideoView getSurfaceview() {
        return surfaceview;
    }

    public ImageView getImageBgBlack() {
        return imageBgBlack;
    }

    public TextView getTvDel() {
        return tvDel;
    }

    public ImageView getImagePlayer() {
        return imagePlayer;
    }
    public String saveBitmapToSD(Bitmap bitmap) {
        if(null==bitmap){
            return "";
        }
        File sd = Environment.getExternalStorageDirectory();
        // Writes to the root of external storage, named with the current time in milliseconds, so
        // each call makes a new file. The JPEG quality is 90.
        File file = new File(sd, System.currentTimeMillis()+".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            try {
                out.flush();
                out.close();
                // The path is returned only after flush and close succeed. An IOException there,
                // or a FileNotFoundException when opening the file, falls through to return null.
                return file.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }


        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
