/*
 * Wraps a BottomSheetDialog built from save_video_view that offers save, share, photo and cancel
 * actions for one media URL. The two constructors that take a type call init(), which sets labels
 * and visibility from type and from. The context-only constructor builds a bare menu whose buttons
 * only close the sheet. Saving follows one of two paths. Type "1" downloads through DownloadUtil
 * on a worker thread. Other types download into the cache through OkHttpUtils and then copy the
 * file to FileUtils.getPicFile. Both paths request a media scan and report results through the
 * handler.
 */
package com.tellelia.lansu.ui.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tellelia.lansu.R;
import com.tellelia.lansu.need.dialog.WeChatShareDialog;
import com.tellelia.lansu.need.untils.ImageSelectorNewUtils;
import com.tellelia.lansu.utils.DownloadUtil;
import com.torverio.common.mvp.BaseView;
import com.torverio.utils.FileUtils;
import com.torverio.utils.Toasts;
import com.torverio.widget.LineView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;

public class SaveVideoDialog {
    /**
     * The URL given as urlStr. It is downloaded on save and passed to the share dialogs.
     */
    String file;
    private Context context;
    private TextView savevideo;
    private TextView tvShare;
    private TextView tvPhoto;
    private BottomSheetDialog bottomSheetDialog;
    private View layout;
    /**
     * type picks the labels and the save path ("2" means picture, "1" means the DownloadUtil
     * path). When from is non-empty, it hides sharing and picks the "mp3" or "mp4" label.
     */
    private String type, from;
    private TextView tvcancel;
    private LineView lvPhoto;

    private LineView lvShare;
    private String imgurl;
    private String content;
    private String title;

    /**
     * Carries the share data used by WeChatShareDialog. from stays null, so the share row stays
     * visible.
     */
    public SaveVideoDialog(Context context, String urlStr, String type, String imgurl, String title, String content) {
        this.context = context;
        this.file = urlStr;
        this.type = type;
        this.imgurl = imgurl;
        this.title = title;
        this.content = content;
        init();
    }

    /**
     * imgurl, title and content stay null here. They are passed as null if sharing is reached.
     */
    public SaveVideoDialog(Context context, String urlStr, String type, String from) {
        this.context = context;
        this.file = urlStr;
        this.type = type;
        this.from = from;
        init();
    }

    Dialog issue;

    /**
     * Created without a Looper argument, so it binds to the thread that constructs this object.
     * Message 272 shows the success toast and 288 the failure toast, which lets background threads
     * report on that thread.
     */
    Handler hander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 272:

                    Toasts.toast(context, context.getString(R.string.save) + context.getString(R.string.success));

                    break;

                case 288:
                    Toasts.toast(context, context.getString(R.string.save) + context.getString(R.string.fail));

                    break;
            }
        }
    };

    /**
     * Uses the message_list string as the label and runs init(name), not init(), so type stays
     * null and the share, photo and save logic is never set up.
     */
    public SaveVideoDialog(Context context) {
        this.context = context;
        init(context.getString(R.string.message_list));

    }

    /**
     * Bare sheet: both the label and cancel only dismiss, and the share and photo rows keep their
     * layout defaults.
     */
    private void init(String name) {
        bottomSheetDialog = new BottomSheetDialog(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.save_video_view, null);
        savevideo = layout.findViewById(R.id.tv_savevideo);
        tvcancel = layout.findViewById(R.id.tv_cancel);
        savevideo.setText(name);
        tvcancel.setOnClickListener(view -> dismiss());
        savevideo.setOnClickListener(view -> dismiss());
        bottomSheetDialog.setContentView(layout);
    }

    private void init() {
        bottomSheetDialog = new BottomSheetDialog(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.save_video_view, null);
        savevideo = layout.findViewById(R.id.tv_savevideo);
        tvShare = layout.findViewById(R.id.tv_share);
        tvShare.setVisibility(View.VISIBLE);
        lvShare = layout.findViewById(R.id.lv_share);
        lvShare.setVisibility(View.VISIBLE);
        tvPhoto = layout.findViewById(R.id.tv_photo);
        lvPhoto = layout.findViewById(R.id.lv_photo);
        // type must not be null here, because equals is called on it. "2" shows the picture label
        // and the photo row; any other value gets the video label.
        if (type.equals("2")) {
            savevideo.setText(context.getString(R.string.save) + context.getString(R.string.picture));
            tvPhoto.setVisibility(View.VISIBLE);
            lvPhoto.setVisibility(View.VISIBLE);
        } else {
            savevideo.setText(context.getString(R.string.save_video));
        }
        // A non-empty from takes priority over type: it hides sharing, and "mp3" gets the audio
        // label while "mp4" gets the video label. Any other value keeps the label chosen above.
        if (!(TextUtils.isEmpty(from))) {
            lvShare.setVisibility(View.GONE);
            tvShare.setVisibility(View.GONE);
            if (from.equals("mp3")) {
                savevideo.setText(context.getString(R.string.save) + context.getString(R.string.audio_frequency));
            } else if (from.equals("mp4")) {
                savevideo.setText(context.getString(R.string.save_video));
            }
        } else {
            lvShare.setVisibility(View.VISIBLE);
            tvShare.setVisibility(View.VISIBLE);
        }

        tvcancel = layout.findViewById(R.id.tv_cancel);
        tvcancel.setOnClickListener(view -> dismiss());
        // context is cast to Activity, so the sheet must be opened from an Activity. Type "2"
        // shares the URL as an image; other types go to WeChatShareDialog with "2", the URL,
        // title, content and imgurl.
        tvShare.setOnClickListener(view -> {
            if ((!TextUtils.isEmpty(type)) && type.equals("2")) {
                new ShareImgDialog((Activity) context, file, "我的授权", "我的授权").show();
            } else {
                new WeChatShareDialog((Activity) context, "2", file, title, content, imgurl).show();
            }
            dismiss();
        });
        // context must also implement BaseView and be an AppCompatActivity. The single-image
        // selector opens only after checkPer grants the permissions, while the sheet closes at
        // once.
        tvPhoto.setOnClickListener(view -> {
            ((BaseView) context).checkPer((AppCompatActivity) context, () -> ImageSelectorNewUtils.singleSelect((Activity) context, false), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA});
            dismiss();
        });
        if (type.equals("1")) {
            savevideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The progress dialog is kept in issue so the download callbacks can close it
                    // from the worker thread.
                    issue = com.torverio.widget.Dialog.showProgressingDialog(context, context.getString(R.string.saving));
                    // The download runs on a new thread, and the sheet is dismissed right away
                    // while the download continues.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            DownloadUtil.get().downloadFile(file, new DownloadUtil.OnDownloadListenerTo() {
                                @Override
                                public void onDownloadSuccess(String path) {
                                    Uri uri = Uri.parse("file://" + path);
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    intent.setData(uri);
                                    context.sendBroadcast(intent);
                                    issue.dismiss();
                                    // The toast is routed through the handler, so it runs on the
                                    // handler's thread, not the download thread.
                                    hander.sendEmptyMessage(272);

                                }

                                @Override
                                public void onDownloadFailed() {
                                    issue.dismiss();
                                    hander.sendEmptyMessage(288);

                                }
                            });
                        }
                    }.start();
                    dismiss();
                }
            });
        } else {
            // Every type other than "1" is saved through the OkHttp path.
            savevideo.setOnClickListener(view -> {
                download(file);
                dismiss();
            });
        }
        bottomSheetDialog.setContentView(layout);
    }

    /**
     * The progress dialog is shown through the library's static call, and the matching static
     * dismiss happens in the download callbacks. The application context is passed so the download
     * does not depend on this sheet.
     */
    private void download(String urlStr) {
        com.torverio.widget.Dialog.showProgressingDialog(context, context.getString(R.string.saving));
        okHttpDownloadPic(context.getApplicationContext(), urlStr);
    }

    public void okHttpDownloadPic(final Context ctx, String url) {
        // Saves into the app cache under a millisecond timestamp name with a ".png" suffix,
        // whatever the URL points to.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(ctx.getCacheDir().getAbsolutePath(), System.currentTimeMillis() + ".png") {
            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (ctx != null) {
                    com.torverio.widget.Dialog.dismissProgressDialog();
                    Toasts.show(ctx.getApplicationContext(), null, ctx.getString(R.string.download_failure));
                }
            }

            @Override
            public void onResponse(File tempFile, int id) {
                // The copy runs on a new thread in 1024-byte chunks into the file from
                // FileUtils.getPicFile. Both streams are closed by try-with-resources, even when
                // an exception is thrown.
                new Thread(() -> {
                    try (FileInputStream fis = new FileInputStream(tempFile.getAbsolutePath())) {
                        byte[] buffer = new byte[1024];
                        File file = FileUtils.getPicFile(ctx);
                        try (FileOutputStream fos = new FileOutputStream(file)) {
                            int len;
                            while ((len = fis.read(buffer)) != -1) {
                                fos.write(buffer, 0, len);
                            }
                        }
                        // The scan targets the copied file, not the cache file.
                        ctx.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                        // Posted through the handler because this code runs on the copy thread.
                        hander.post(() -> Toast.makeText(ctx.getApplicationContext(), ctx.getString(R.string.picture_has_saved), Toast.LENGTH_SHORT).show());
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // Both failure cases send message 288, so the user sees the same
                        // save-failed toast.
                        hander.sendEmptyMessage(288);
                    } catch (IOException e) {
                        e.printStackTrace();
                        hander.sendEmptyMessage(288);
                    }
                }).start();
                // Runs right after the copy thread starts, so the progress dialog can close before
                // the copy finishes.
                if (ctx != null) {
                    com.torverio.widget.Dialog.dismissProgressDialog();
                }
            }
        });
    }

    /**
     * bottomSheetDialog is set by every constructor, so the null guard only matters if that
     * changes.
     */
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
