/*
 * Shows a bottom-sheet share menu for one text and a list of image URLs, and hands them to the
 * com.tencent.mobileqq or com.tencent.mm apps. Each row stores a target in chose. It then either
 * shares the text at once or calls setShareImages, which downloads each image with OkHttpUtils and
 * records per-index results in listdata. After each download, checkDownload runs; once no slot is
 * pending, share() copies the text to the clipboard and starts the intent picked by chose. Failed
 * slots are fetched again by setTryOldImg up to four times. The timeline row with images instead
 * decodes bitmaps on a worker thread and passes them to WXShareMultiImageHelper through
 * ShareTimelineCallback.
 */
package com.tellelia.lansu.ui.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.activity.MainActivity;
import com.tellelia.lansu.ui.widget.sharewx.WXShareMultiImageHelper;
import com.tellelia.lansu.utils.wechat.WechatShareManager;
import com.tellelia.lansu.wechat.WeChatUtil;
import com.torverio.common.mvp.BaseView;
import com.torverio.utils.Msg;
import com.torverio.utils.RxBus;
import com.torverio.utils.Toasts;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class OneKeyDialogLeaflet {

    private static final String SHARE_PIC_NAME = "Name";
    private Activity context;
    /**
     * Progress dialog opened by setShareImages while images download; share() closes it before
     * launching the target app.
     */
    Dialog issue;

    private int position;
    private BottomSheetDialog bottomSheetDialog;

    /**
     * Target set by the last tapped row: 1 and 3 go to com.tencent.mobileqq, 2 and 4 to
     * com.tencent.mm. share() branches on this value, so it must be set before setShareImages
     * runs.
     */
    private int chose;
    Intent intent;

    private View layout;
    private String tvcontent;
    private ArrayList<String> photoPathL;
    private String audio;
    private String type;
    private String articleid;
    private int positionto;
    private String twitter_id;
    private String zhuanfa_num;

    //记录处于下载中的图片个数
    private int needDownloadSize = 0;
    //已经下载好的图片个数
    private int downloadedSize = 0;

    /**
     * Content or file Uris of the downloaded images, rebuilt from listdata in checkDownload and
     * sent as EXTRA_STREAM by share().
     */
    private ArrayList<Uri> uriArrayList;
    /**
     * One slot per entry of photoPathL, at the same index: "0" means not yet downloaded or failed,
     * "" means the path was empty or the file was not found, and anything else is the Uri string
     * of the saved copy.
     */
    private ArrayList<String> listdata = new ArrayList<>();
    /**
     * Filled by checkDownload with the original URL of each slot still "0" and with "0" for the
     * rest, so setTryOldImg fetches only the failures and keeps their indices.
     */
    private ArrayList<String> urlold = new ArrayList<>();
    /**
     * The value "-1" stops the share paths from posting the 2043 Msg; the first constructor leaves
     * it at "0".
     */
    private String subcontent = "0";

    /**
     * Null text becomes "" so later trim() and shareText calls always get a string. A null
     * photoPathLL is treated by the share paths as no images.
     */
    public OneKeyDialogLeaflet(Activity context, String tvcontentt, ArrayList<String> photoPathLL, String audioo, String typee, String articleidd, int positionn, String twitter_idd, String zhuanfa_numm) {
        this.context = context;
        this.tvcontent = tvcontentt == null ? "" : tvcontentt;
        this.photoPathL = photoPathLL;
        this.audio = audioo;
        this.type = typee;
        this.articleid = articleidd;
        this.positionto = positionn;
        this.twitter_id = twitter_idd;
        this.zhuanfa_num = zhuanfa_numm;
        init();
    }

    /**
     * Same as the other constructor but also sets subcontent. Both build the sheet through init(),
     * so the dialog exists before show() is called.
     */
    public OneKeyDialogLeaflet(Activity context, String tvcontentt, ArrayList<String> photoPathLL, String audioo, String typee, String articleidd, int positionn, String twitter_idd, String zhuanfa_numm, String subcontent) {
        this.context = context;
        this.tvcontent = tvcontentt == null ? "" : tvcontentt;
        this.photoPathL = photoPathLL;
        this.audio = audioo;
        this.type = typee;
        this.articleid = articleidd;
        this.positionto = positionn;
        this.twitter_id = twitter_idd;
        this.zhuanfa_num = zhuanfa_numm;
        this.subcontent = subcontent;
        init();
    }


    /**
     * Inflates the sheet and wires the four rows and the cancel button; nothing appears until
     * show().
     */
    public void init() {
        bottomSheetDialog = new BottomSheetDialog(context);
        layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.onekeydialog, null);
        bottomSheetDialog.setContentView(layout);
        LinearLayout alinear = layout.findViewById(R.id.alinear_to);
        LinearLayout blinear = layout.findViewById(R.id.blinear_to);
        LinearLayout clinear = layout.findViewById(R.id.clinear_to);
        LinearLayout dlinear = layout.findViewById(R.id.blinear_friends);
        Button cancel = layout.findViewById(R.id.cancel_to);
        cancel.setOnClickListener(view -> dismiss());

        alinear.setOnClickListener(view -> {
            if (context==null||context == null) {
                dismiss();
            } else {
                // chose is set before setShareImages so share() takes the branch that just opens
                // com.tencent.mobileqq.
                chose = 1;
                setShareImages();
            }
        });
        //微信朋友圈
        blinear.setOnClickListener(view -> {
            if (context==null||context == null) {
                dismiss();
            } else {
                // Shares only when the com.tencent.mm app is found; otherwise the user gets a
                // toast and the store page for that package.
                if (WeChatUtil.isWeixinAvilible(context)) {
                    chose = 2;
                    // With images, this row skips the download-and-intent path and loads bitmaps
                    // for WXShareMultiImageHelper instead.
                    if (photoPathL != null && photoPathL.size() > 0) {
                        //设置多图
                        loadImage(new ShareTimelineCallback(this));
                    } else {
                        if(MainActivity.instance!=null && MainActivity.instance.PAGE_STATISTICS){
                            MainActivity.instance.PAGE_STATISTICS =false;
                        }
                        // Same posting rule as in share(): both ids must be non-empty and
                        // subcontent must not be "-1".
                        if (!TextUtils.isEmpty(twitter_id) && !TextUtils.isEmpty(zhuanfa_num) && !subcontent.equals("-1")) {
                            RxBus.getDefault().post(new Msg(2043, twitter_id, zhuanfa_num, positionto, subcontent));
                        }
                        WechatShareManager.getInstance(context).shareText(tvcontent, 1);
                        dismiss();
                    }
                } else {
                    Toasts.toast(context, context.getString(R.string.version_low));
                    Uri uri = Uri.parse("market://details?id=com.tencent.mm");
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    if (context != null) {
                        context.startActivity(it);
                    }
                    dismiss();
                }
            }
        });

        //QQ空间
        clinear.setOnClickListener(view -> {
            if (context==null||context == null) {
                dismiss();
            } else {
                // Leads to share()'s chose 3 branch, which sends the text and image Uris to
                // com.tencent.mobileqq.
                chose = 3;
                setShareImages();
            }

        });
        //微信好友
        dlinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before the null check, unlike the other rows, but share() reads it only
                // after setShareImages.
                chose = 4;
                if (context==null||context == null) {
                    dismiss();
                } else {
                    if (WeChatUtil.isWeixinAvilible(context)) {
                        // Images go through the download path and share()'s chose 4 branch; text
                        // alone goes to WechatShareManager.
                        if (photoPathL != null && photoPathL.size() > 0) {
                            setShareImages();
                        } else {
                            WechatShareManager.getInstance(context).shareText(tvcontent, 0);

                            if (!TextUtils.isEmpty(twitter_id) && !TextUtils.isEmpty(zhuanfa_num) && !subcontent.equals("-1")) {
                                RxBus.getDefault().post(new Msg(2043, twitter_id, zhuanfa_num, positionto, subcontent));
                            }
                            dismiss();
                        }
                    } else {
                        Toasts.toast(context, context.getString(R.string.version_low));
                        Uri uri = Uri.parse("market://details?id=com.tencent.mm");
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        if (context != null) {
                            context.startActivity(it);
                        }
                        dismiss();
                    }
                }
            }
        });
    }


    /**
     * Posts a 667 Msg carrying articleid and positionto, only when articleid is non-empty.
     */
    private void postMsgToMaterial() {
        Log.e("--lan-", "------ LLL111111-------");
        if (!TextUtils.isEmpty(articleid)) {
            Log.e("--lan-", "------ LLL2222-------");
            RxBus.getDefault().post(new Msg(667, articleid, positionto));
        }
    }


    /**
     * Returns true when getPackageInfo finds packageName on the device, and false when it throws
     * NameNotFoundException.
     */
    private boolean uninstallSoftware(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }
        return false;
    }


    /**
     * bottomSheetDialog is built in init(), which both constructors call.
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


    /**
     * Starts an image share for the target in chose. It resets per-run state, then downloads the
     * images once permission is granted, or shares the text alone when there are none.
     */
    public void setShareImages() {
        if (context==null){
            dismiss();
            return;
        }
                // A fresh list and reset counters let a second tap start over without stale Uris
                // or counts from the last run.
                uriArrayList = new ArrayList<>();
                if (listdata.size() != 0) {
                    listdata.clear();
                }
                if (urlold.size() != 0) {
                    urlold.clear();
                }
                // Example: three URLs give listdata ["0","0","0"], and each slot is filled in by
                // its own download callback.
                if (photoPathL != null) {
                    for (String s : photoPathL) {
                        listdata.add("0");
                    }
                }

                needDownloadSize = 0;
                downloadedSize = 0;
                setTryOldImg = 0;
                if (photoPathL != null && photoPathL.size() > 0) {
                    // checkPer needs the Activity to be both a BaseView and an AppCompatActivity,
                    // since the casts throw otherwise. Downloads start only from its granted
                    // callback.
                    issue = com.torverio.widget.Dialog.showProgressingDialog(context, context.getString(R.string.save) + context.getString(R.string.picture) + context.getString(R.string.province_luo));
                    ((BaseView) context).checkPer((AppCompatActivity) context,
                            () -> startDownImg(photoPathL, context),
                            new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                            });

                } else {
                    //直接分享文字
                    try {
                        // With no images, the text is shared directly; a failure is shown to
                        // the user.
                        share();
                    } catch (Exception e) {
                        Log.e("Exception:", e.toString());
                        Toasts.toast(context, context.getString(R.string.action_share) + context.getString(R.string.fail));
                        dismiss();
                    }
                }

    }

    /**
     * Sets needDownloadSize to the number of non-empty paths and starts one download per path.
     * Each download gets its index, so results land in the matching listdata slot.
     */
    private void startDownImg(ArrayList<String> photoPathL, Context con) {
        needDownloadSize = photoPathL.size();
        downloadedSize = 0;
        for (int i = 0; i < photoPathL.size(); i++) {
            if (!TextUtils.isEmpty(photoPathL.get(i))) {
                String hd_url = photoPathL.get(i);
                if (hd_url.contains("?")) {
                    okHttpSaveImg(hd_url.substring(0, hd_url.indexOf("?")), i, con);
                } else {
                    okHttpSaveImg(hd_url, i, con);
                }
            } else {
                // An empty path is marked "" and taken out of the count, so checkDownload treats
                // it as done without a Uri.
                listdata.set(i, "");
                needDownloadSize = needDownloadSize - 1;
            }
        }
    }


    /**
     * Runs once no slot is pending, or at once when there are no images. It posts the 2043 Msg
     * when allowed, copies the trimmed text to the clipboard, then starts the intent for chose.
     */
    private void share() {
        if (context == null) {
            return;
        }
        if (issue != null) {
            issue.dismiss();
        }

        if (!TextUtils.isEmpty(twitter_id) && !TextUtils.isEmpty(zhuanfa_num) && !subcontent.equals("-1")) {
            RxBus.getDefault().post(new Msg(2043, twitter_id, zhuanfa_num, positionto, subcontent));
        }
        if (MainActivity.instance.PAGE_STATISTICS) {
            MainActivity.instance.PAGE_STATISTICS = false;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", tvcontent.trim());
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        Toasts.toast(context, context.getString(R.string.needed_copie));
        // Opens com.tencent.mobileqq by its launch intent, or by a bare intent naming that package
        // when there is none. No image Uris go with it.
        if (chose == 1) {
            intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
            if (intent == null) {
                intent = new Intent();
                intent.setPackage("com.tencent.mobileqq");
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context != null) {
                context.startActivity(intent);
            }
            dismiss();
        }

        if (chose == 4) {
            // Targets ShareImgUI in com.tencent.mm with the whole Uri list, wrapped in a chooser
            // whose title is the text.
            Intent intent2 = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            intent2.setComponent(comp);
            intent2.setAction(Intent.ACTION_SEND);
            intent2.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent2.putExtra(Intent.EXTRA_STREAM, uriArrayList);
            intent2.setType("image/jpeg");

            if (context != null) {
                context.startActivity(Intent.createChooser(intent2, tvcontent));
            }
            dismiss();
        }

        // Targets ShareToTimeLineUI. One Uri goes as ACTION_SEND with a single stream; more than
        // one goes as ACTION_SEND_MULTIPLE with the list.
        if (chose == 2) {
            //传递多个文件
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent = new Intent();
            intent.setComponent(comp);
            intent.setType("image/*");
            if (uriArrayList.size() > 1) {
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putExtra(Intent.EXTRA_STREAM, uriArrayList);
            } else if (uriArrayList.size() == 1) {
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uriArrayList.get(0));
            }
            // Read and write access to the Uris is granted to the receiving app along with the
            // intent.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra("Kdescription", tvcontent);
            intent.putExtra("android.intent.extra.TEXT", tvcontent);
            if (context != null) {
                context.startActivity(intent);
            }
            Log.e("-shy--", "uriArrayList=" + uriArrayList);
            dismiss();
        }
        // Same one-or-many choice as chose 2, but addressed by package com.tencent.mobileqq, with
        // the text in EXTRA_TEXT.
        if (chose == 3) {
            //分享到QQ
            intent = new Intent();
            intent.setPackage("com.tencent.mobileqq");
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_TEXT, tvcontent);
            if (uriArrayList.size() > 1) {
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putExtra(Intent.EXTRA_STREAM, uriArrayList);
            } else if (uriArrayList.size() == 1) {
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uriArrayList.get(0));
            }
            if (context != null) {
                context.startActivity(intent);
            }
            dismiss();
        }
    }


    /**
     * 保存图片,网络请求
     *
     * @param url      图片链接
     * @param position 图片位置
     */
    private void okHttpSaveImg(final String url, int position, Context con) {
        // Downloads one image to a file named from its index, e.g. slot 2 becomes "2need.jpg", so
        // a retry overwrites the same file. Each success or failure ends in checkDownload, which
        // keeps the counters moving toward completion.
        String filePath = null;
        // On N and later the file is saved in private storage and then inserted into MediaStore to
        // get a content Uri. Earlier versions save under a folder in the external storage root (or
        // the files directory when none is mounted) and share a file Uri.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //文件对用户不可见，其他app无法访问,用此方法保存的图片分享得用FileProvider
            filePath = context.getFilesDir().getAbsolutePath();
        } else {
            //文件对用户可见，其他app可以访问,分享这种方式得不到FileProvider
            filePath = getSDPath() + "/" + "revoeye" + "/";
        }
        if (context == null) {
            return;
        }
        OkHttpUtils//
                .get()//
                .url(url)//
                .build()//
                .execute(new FileCallBack(filePath, position + "need.jpg")//
                {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        if (con != null) {
                            Log.e("Exception:", e.toString());
                            // A failure lowers the expected count instead of raising the done
                            // count, which leaves the slot "0" for checkDownload to retry.
                            needDownloadSize--;
                            if (con != null) {
                                checkDownload(con);
                            }
                        }
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        if (con != null) {
                            if (response != null) {
                                Uri uri;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    if (con == null) {
                                        return;
                                    }
                                    // insertImage copies the file into the shared image store and
                                    // returns its content Uri string.
                                    String uriString = insertImageToSystem(con, response.getAbsolutePath());
                                    if (uriString == null) {
                                        // Counted as a failed download, as in onError.
                                        needDownloadSize--;
                                        checkDownload(con);
                                        return;
                                    }
                                    uri = Uri.parse(uriString);
                                } else {
                                    uri = Uri.fromFile(response);
                                }
                                // Written by index, so downloads that finish out of order still
                                // fill the right slot.
                                listdata.set(position, uri.toString());
                                downloadedSize++;
                                if (con != null) {
                                    checkDownload(con);
                                }
                            }

                        }
                    }
                });


    }


    /**
     * Returns the MediaStore Uri string, "" when the file is not found, or null when MediaStore
     * refuses the image.
     */
    private static String insertImageToSystem(Context context, String imagePath) {
        if (context == null) {
            return null;
        }
        String url = "";
        try {
            // Stored under the title SHARE_PIC_NAME with a fixed description.
            url = MediaStore.Images.Media.insertImage(context.getContentResolver(), imagePath, SHARE_PIC_NAME, "你对图片的描述");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Returns the external storage root when it is mounted, otherwise the app's files directory.
     */
    public String getSDPath() {
        File file = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            file = Environment.getExternalStorageDirectory();
        }
        return file != null ? file.toString() : context.getFilesDir().getAbsolutePath();
    }

    //判断图片是否已全下载完毕
    private void checkDownload(Context con) {
        if (con == null) {
            dismiss();
            return;
        }
        // Passes once every started download has reported, because each success raises
        // downloadedSize and each failure lowers needDownloadSize. Example: 3 images with one
        // failure settle at 2 done of 2 expected.
        if (downloadedSize >= needDownloadSize) {
            if (urlold.size() != 0) {
                urlold.clear();
            }
            boolean issus = true;
            int i = 0;
            uriArrayList.clear();
            // i follows listdata's index, so urlold keeps the same positions as photoPathL for the
            // retry.
            for (String s : listdata) {
                if (s.equals("0")) {
                    urlold.add(photoPathL.get(i));
                    issus = false;
                } else {
                    urlold.add("0");
                    // The list is cleared before each pass, so each done slot is appended once; a
                    // slot with an empty path adds nothing.
                    if (!s.isEmpty()) {
                        uriArrayList.add(Uri.parse(s));
                    }
                }
                i++;
            }
            // issus stays true only when no slot is still "0".
            if (issus) {
                try {
                    share();
                } catch (Exception e) {
                    Log.e("Exception:", e.toString());
                    Toasts.toast(con, con.getString(R.string.action_share) + con.getString(R.string.fail));
                    dismiss();
                }
            } else {
                if (con != null) {
                    Log.e("--66-", "66: ");
                    // The counter is raised after this check, so rounds 0 to 3 retry and the fifth
                    // incomplete result gives up: four retries at most.
                    if (setTryOldImg > 3) {
                        if (con != null) {
                            com.torverio.widget.Dialog.dismissProgressDialog();
                        }
                        Toasts.toast(con, con.getString(R.string.action_share) + con.getString(R.string.fail) + con.getString(R.string.the_comma) + con.getString(R.string.please_share_it_later));
                        dismiss();
                    } else {
                        setTryOldImg(con);
                    }
                    setTryOldImg++;
                }
            }
        }
    }

    /**
     * Number of retry rounds in the current run; setShareImages resets it to 0.
     */
    public int setTryOldImg = 0;

    /**
     * Fetches again only the failed slots listed in urlold, at their original indices, with the
     * counters reset to the number of failures.
     */
    public void setTryOldImg(Context con) {
        downloadedSize = 0;
        needDownloadSize = 0;
        if (urlold != null && urlold.size() > 0) {
            for (String s : urlold) {
                if (!s.equals("0")) {
                    needDownloadSize++;
                }
            }
        }
        if (urlold != null && urlold.size() > 0) {
            int j = 0;
            for (String s : urlold) {
                if (!s.equals("0")) {
                    if (s.contains("?")) {
                        okHttpSaveImg(s.substring(0, s.indexOf("?")), j, con);
                    } else {
                        okHttpSaveImg(s, j, con);
                    }
                }
                j++;
            }
        }
    }


    /**
     * Called by ShareTimelineCallback with the bitmaps from loadImage.
     */
    final void shareToTimeline(List<Bitmap> list) {
        WXShareMultiImageHelper.shareToTimeline(context, list, tvcontent);
    }

    /**
     * Shows a progress dialog, then fetches the URLs in photoPathL one after another on a new
     * thread. The list can hold nulls for images that failed.
     */
    private void loadImage(OnLoadImageEndCallback callback) {
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("正在加载图片...");
        dialog.show();

        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Bitmap> list = new ArrayList<>();
                for (String url : photoPathL) {
                    list.add(returnBitMap(url));
                }

                // Only the dialog cancel is posted to the UI thread; the Msg post, dismiss() and
                // callback.onEnd run on the worker thread.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.cancel();
                    }
                });
                if (!TextUtils.isEmpty(twitter_id) && !TextUtils.isEmpty(zhuanfa_num) && !subcontent.equals("-1")) {
                    RxBus.getDefault().post(new Msg(2043, twitter_id, zhuanfa_num, positionto, subcontent));
                }
                dismiss();
                callback.onEnd(list);
            }
        }).start();
    }

    /**
     * 从网络加载图片
     */
    public Bitmap returnBitMap(String url) {
        // Without "?" indexOf returns -1, substring throws, and the catch leaves the URL
        // unchanged.
        try {
            url = url.substring(0, url.indexOf("?"));
        } catch (Exception e) {
        }
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // A malformed URL returns null; an I/O error or an undecodable stream also ends in a
            // null bitmap.
            return null;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Receives the bitmaps once loadImage has tried to fetch each of them.
     */
    interface OnLoadImageEndCallback {
        void onEnd(List<Bitmap> bitmapList);
    }

}
