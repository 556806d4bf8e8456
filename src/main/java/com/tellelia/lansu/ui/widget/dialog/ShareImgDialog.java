/*
 * Shows a bottom sheet with two QQ share rows and two WeChat rows. The QQ rows call QQUtil
 * directly. With the default fromType "-1", a WeChat row starts a chain: setShareImages shows a
 * progress dialog, okHttpSaveImg downloads url as an image, and its callback builds a shareable
 * Uri and calls share(), which launches the target chosen earlier. Any other fromType shares
 * through WeChatUtil.setShow and posts an RxBus message. The fields chose, issue, downimg and
 * uriArrayList carry state across that asynchronous gap, from the click to the download callback.
 */
package com.tellelia.lansu.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tellelia.lansu.R;
import com.tellelia.lansu.wechat.QQUtil;
import com.tellelia.lansu.wechat.WeChatUtil;
import com.torverio.utils.Msg;
import com.torverio.utils.RxBus;
import com.torverio.utils.Toasts;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import okhttp3.Call;

public class ShareImgDialog {

    /**
     * Progress dialog shown by setShareImages during the download. It is closed on a download
     * error, on a null gallery insert, or at the start of share().
     */
    Dialog issue;
    /**
     * Title given to the gallery entry when the downloaded picture is inserted into the
     * MediaStore.
     */
    private static final String SHARE_PIC_NAME = "Name";
    private BottomSheetDialog bottomSheetDialog;
    private View layout;
    private Activity context;
    /**
     * onResponse clears this list before adding, so it holds at most one Uri. share() reads its
     * size to pick single or multiple send.
     */
    private ArrayList<Uri> uriArrayList = new ArrayList<>();
    Intent intent;
    private String downimg;
    private String url;
    private String title;
    private String description;
    /**
     * Set to 1 by the first WeChat row and 2 by the second. On the download path it is read only
     * later, in share(), after the network callback returns.
     */
    int chose = 1;
    /**
     * "-1", kept by the four-argument constructor, selects the download-and-send-image flow. Any
     * other value uses WeChatUtil.setShow plus an RxBus post instead.
     */
    String fromType = "-1";
    String shareImgUrl;
    String article_id;
    int position;
    /**
     * When empty or null, a WeChat share posts message 2046. Otherwise it posts 2043, which also
     * carries zhuanfa.
     */
    String conditionType;
    String zhuanfa;

    /**
     * fromType stays "-1" and shareImgUrl stays null, so both WeChat rows take the image download
     * path.
     */
    public ShareImgDialog(Activity context, String url, String title, String description) {
        this.context = context;
        this.url = url;
        this.title = title;
        this.description = description;
        init();
    }

    /**
     * conditionType is left null, so a setShow share posts message 2046 with article_id and
     * position.
     */
    public ShareImgDialog(Activity context, String url, String title, String description, String fromType, String shareImgUrl, String article_id, int position) {
        this.context = context;
        this.url = url;
        this.title = title;
        this.description = description;
        this.fromType = fromType;
        this.shareImgUrl = shareImgUrl;
        this.article_id = article_id;
        this.position = position;
        init();
    }

    /**
     * type is stored as conditionType. A non-empty value switches the post-share RxBus message to
     * 2043 with zhuanfa.
     */
    public ShareImgDialog(Activity context, String url, String title, String description, String fromType, String shareImgUrl, String article_id, int position, String type, String zhuanfa) {
        this.context = context;
        this.url = url;
        this.title = title;
        this.description = description;
        this.fromType = fromType;
        this.shareImgUrl = shareImgUrl;
        this.shareImgUrl = shareImgUrl;
        this.article_id = article_id;
        this.position = position;
        this.conditionType = type;
        this.zhuanfa = zhuanfa;
        init();
    }

    /**
     * Called at the end of every constructor. It builds the sheet and attaches the row listeners,
     * which read url, title, fromType and the rest from this instance when clicked.
     */
    public void init() {
        bottomSheetDialog = new BottomSheetDialog(context);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = layoutInflater.inflate(R.layout.dialog_one_key_wx, null);
        bottomSheetDialog.setContentView(layout);
        LinearLayout ll =  layout.findViewById(R.id.alinear);
        LinearLayout ll2 =  layout.findViewById(R.id.blinear);
        LinearLayout ll3 =  layout.findViewById(R.id.alinear_to);
        LinearLayout ll4 =  layout.findViewById(R.id.clinear_to);

        Button cancel =  layout.findViewById(R.id.cancel);

        cancel.setOnClickListener(view -> dismiss());

        // The two QQ rows pass the same arguments and differ only in the final boolean (true here,
        // false below). Neither closes the sheet.
        ll3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QQUtil.with(context).shareToQQ(null, title,
                        url, description, shareImgUrl, true);
            }
        });
        ll4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QQUtil.with(context).shareToQQ(null, title,
                        url, description, shareImgUrl, false);
            }
        });
        // chose is assigned before anything else because share() reads it only after the
        // asynchronous download finishes.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chose = 1;
                if (context == null) {
                    dismiss();
                    return;
                }
                if (WeChatUtil.isWeixinAvilible(context)) {
                    // For example, an instance from the four-argument constructor reaches
                    // setShareImages here. The others pass "1" to setShow, where the second row
                    // passes "2", then post the message and close the sheet.
                    if (fromType.equals("-1")) {
                        setShareImages();
                    } else {
                        WeChatUtil.setShow(context, "2", url, title, description, "1", shareImgUrl);
                        if (android.text.TextUtils.isEmpty(conditionType)) {
                            RxBus.getDefault().post(new Msg(2046, article_id, position));
                        } else {
                            RxBus.getDefault().post(new Msg(2043, article_id,zhuanfa, position,""));
                        }
                        dismiss();
                    }
                } else {
                    // If WeChat is not detected, a notice is shown and its store page is opened
                    // through a market: Uri. startActivity throws ActivityNotFoundException if no
                    // app handles that scheme.
                    Toasts.toast(context, context.getString(R.string.version_low));
                    Uri uri = Uri.parse("market://details?id=com.tencent.mm");
                    final Intent goodIntent = new Intent(Intent.ACTION_VIEW, uri);
                    if (context != null) {
                        context.startActivity(goodIntent);
                    }
                    dismiss();
                }
            }
        });
        // Mirrors the first row with chose = 2 and "2" for setShow. On the download path this
        // leads to the timeline intent in share().
        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chose = 2;
                if (context == null) {
                    dismiss();
                    return;
                }
                if (WeChatUtil.isWeixinAvilible(context)) {
                    if (fromType.equals("-1")) {
                        setShareImages();
                    } else {
                        WeChatUtil.setShow(context, "2", url, title, description, "2", shareImgUrl);
                        if (android.text.TextUtils.isEmpty(conditionType)) {
                            RxBus.getDefault().post(new Msg(2046, article_id, position));
                        } else {
                            RxBus.getDefault().post(new Msg(2043, article_id,zhuanfa, position,""));
                        }
                        dismiss();
                    }
                } else {
                    Toasts.toast(context, context.getString(R.string.version_low));
                    Uri uri = Uri.parse("market://details?id=com.tencent.mm");
                    final Intent goodIntent = new Intent(Intent.ACTION_VIEW, uri);
                    if (context != null) {
                        context.startActivity(goodIntent);
                    }
                    dismiss();
                }
            }
        });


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
     * Entry point of the download flow. It shows the progress dialog, then starts the fetch whose
     * success callback ends in share().
     */
    public void setShareImages() {
        if (context == null) {
            dismiss();
            return;
        }
        // The progress message is three string resources joined without separators.
        issue = com.torverio.widget.Dialog.showProgressingDialog(context, context.getString(R.string.save) + context.getString(R.string.picture)+ context.getString(R.string.province_luo));
        startDownImg(url, context);
    }

    private void startDownImg(String line, Context ctx) {
        // Always fetches this.url with index 1, so the saved file is named "1need.jpg".
        okHttpSaveImg(url, 1, ctx);
    }

    /**
     * The folder depends on API level. From 24 up it is the app's private files directory; below
     * 24 it is getSDPath() followed by "/revoeye/". The file name is index followed by "need.jpg".
     */
    private void okHttpSaveImg(String line, int index, Context ctx) {
        String path;
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            path = context.getFilesDir().getAbsolutePath();
        } else {
            path = getSDPath() + "/revoeye/";
        }
        if (context == null)
            return;
        OkHttpUtils.get()//
                .url(line)//
                .build()//
                .execute(new FileCallBack(path, index + "need.jpg") {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only the progress dialog is closed and the error logged. The
                        // sheet stays open, so the row can be tapped again.
                        if (issue != null)
                            issue.dismiss();
                        if (ctx != null) {
                            Log.e("Exception:", e.toString());
                        }
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        if (ctx != null) {
                            if (response != null) {

                                Uri uri;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    if (ctx == null) {
                                        return;
                                    }
                                    String inserted = insertImageToSystem(ctx, response.getAbsolutePath());
                                    // A null from the insert ends the flow: the progress dialog is
                                    // closed and nothing is shared.
                                    if (inserted == null) {
                                        if (issue != null)
                                            issue.dismiss();
                                        return;
                                    }
                                    uri = Uri.parse(inserted);
                                } else {
                                    uri = Uri.fromFile(response);
                                }
                                // The Uri is kept both as the string downimg, which chose 1 uses,
                                // and as the only list entry, which chose 2 uses.
                                downimg = (uri).toString();
                                if (uriArrayList.size() > 0) {
                                    uriArrayList.clear();
                                }
                                uriArrayList.add(Uri.parse(downimg));
                                if (ctx != null)
                                    share();
                            }
                        }
                    }
                });
    }


    /**
     * Launches the WeChat screen picked by chose. The progress dialog is closed first and the
     * sheet after the launch.
     */
    private void share() {
        if (context == null)
            return;
        if (issue != null)
            issue.dismiss();


        // Sends the single downloaded image to the chat-send screen through an explicit component,
        // wrapped in a chooser titled with title.
        if (chose == 1) {
            Uri uri = Uri.parse(downimg);
            Intent wechatIntent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            wechatIntent.setComponent(comp);
            wechatIntent.setAction(Intent.ACTION_SEND);
            wechatIntent.putExtra(Intent.EXTRA_STREAM, uri);
            wechatIntent.setType("image/jpeg");
            if (context != null)
                context.startActivity(Intent.createChooser(wechatIntent, title));
            dismiss();
        }

        if (chose == 2) {
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent = new Intent();
            intent.setComponent(comp);
            intent.setType("image/*");
            // The list filled by onResponse has one entry, so ACTION_SEND with that Uri is the
            // branch taken. More than one entry would switch to ACTION_SEND_MULTIPLE with the
            // whole list.
            if (uriArrayList.size() > 1) {
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putExtra(Intent.EXTRA_STREAM, uriArrayList);
            } else if (uriArrayList.size() == 1) {
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uriArrayList.get(0));
            }
            // Grants the receiving activity access to the content Uri created on API 24 and up.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // title is sent both as the custom "Kdescription" extra and as EXTRA_TEXT.
            intent.putExtra("Kdescription", title);
            intent.putExtra(Intent.EXTRA_TEXT, title);
            if (context != null) {
                context.startActivity(intent);
            }
            dismiss();
        }
    }


    /**
     * Copies the file into the system gallery and returns the new entry's Uri string.
     * insertImage's null result is passed through. A FileNotFoundException is printed and the
     * initial empty string is returned.
     */
    private static String insertImageToSystem(Context context, String imagePath) {
        String url = "";
        try {
            url = MediaStore.Images.Media.insertImage(context.getContentResolver(), imagePath, SHARE_PIC_NAME, "你对图片的描述");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Returns the root of external storage when it is mounted, otherwise the app's files directory;
     * this is used as the download folder below API 24.
     */
    public String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取根目录
        }
        return sdDir != null ? sdDir.toString() : context.getFilesDir().getAbsolutePath();
    }
}
