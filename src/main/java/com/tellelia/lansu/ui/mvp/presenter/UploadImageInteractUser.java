/*
 * Uploads a batch of local images to a signed object-storage host. It gets an upload signature
 * from the server, or from a cached copy in shared preferences, then compresses the images and
 * posts each file in its own request. It counts the callbacks as they arrive. When every file has
 * answered, a full success hands a comma-separated list of stored paths to the caller's Consumer,
 * while any failure shows a toast instead. Counters and the result builder are instance fields
 * reset by uploadImage, so a batch should finish before the next one starts on the same instance.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import android.util.Log;

import com.tellelia.lansu.SpManage;
import com.tellelia.lansu.need.App;
import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.widget.UploadImageView;
import com.tellelia.lansu.ui.widget.req.ImageSign;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.BasePresenter;
import com.torverio.utils.FileUtils;
import com.torverio.utils.RandomUtils;
import com.torverio.utils.SPUtil;
import com.torverio.utils.TimeUtil;
import com.torverio.utils.Toasts;
import com.torverio.utils.file.LubanUtils;
import com.torverio.utils.net.RequestModelUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class UploadImageInteractUser extends BasePresenter<UploadImageView> {

    private ArrayList<String> imagePaths;
    private String type;
    /**
     * needSize is the batch size minus failures, lowered on each error. needSize2 keeps the
     * original batch size. uploadedSize counts successes.
     */
    private int needSize, needSize2, uploadedSize;
    private StringBuilder stringBuilder;
    private Consumer<String> action;
    public static String TYPE = "";
    /**
     * Holds the signature's original key prefix, because uploadImg overwrites imageSign.key for
     * every file.
     */
    private String imageKey;

    /**
     * This overload always requests a fresh signature and stores the Consumer that receives the
     * joined paths.
     */
    public void uploadImage(String type, ArrayList<String> images, Consumer<String>action){
        this.type = type;
        this.imagePaths = images;
        this.needSize = images.size();
        this.needSize2 = images.size();
        this.uploadedSize = 0;
        this.action = action;
        stringBuilder = new StringBuilder();
        getImgUploadInfo(type);
    }

    /**
     * This overload reuses a cached signature until it expires. It does not touch the action
     * field, so results go to a Consumer stored by an earlier call of the other overload, if any.
     */
    public void uploadImage(String type, ArrayList<String> images ){
        this.type = type;
        this.imagePaths = images;
        this.needSize = images.size();
        this.needSize2 = images.size();
        this.uploadedSize = 0;
        stringBuilder = new StringBuilder();

        ImageSign sign = SPUtil.get(SpManage.OSS_CONFIG, ImageSign.class);
        if (sign != null) {
            // expire is multiplied by 1000L, turning seconds into milliseconds in long arithmetic
            // so large values do not overflow int.
            if (TimeUtil.isOverDue(sign.expire * 1000L)){
                getImgUploadInfo(type);
            }else {
                upload(sign);
            }
        } else {
            getImgUploadInfo(type);
        }
    }

    private void upload(ImageSign imageSign) {
        this.imageKey = imageSign.key;
        Log.e("imageKey", "imageKey:" + imageKey);
        // The compressed paths returned by LubanUtils, not the original ones, are what get
        // uploaded.
        new LubanUtils().compressFilesSync(view.getContext(), imagePaths, outImagePaths -> {
            uploadFile(outImagePaths, imageSign);
        });
    }

    private void uploadFile(ArrayList<String> imagePaths, ImageSign imageSign) {
        // All files are posted without waiting for each other; completion is detected only by the
        // counters in checkUploaded.
        for (String imagePath : imagePaths) {
            uploadImg(imagePath, imageSign);
        }
    }

    private void uploadImg(String imagePath, ImageSign imageSign) {
        // Each file is stored under "android/" plus one random letter. For example, prefix P,
        // letter k and file a.jpg give the key P + "android/k/a.jpg".
        String spe = "android/" + RandomUtils.getRandomOfLetter(1) + "/";
        imageSign.key = imageKey + spe + FileUtils.getName(imagePath);
        // The whole signature, including this per-file key, is sent as form fields beside the
        // file, so the key must be set before toMaps runs.
        HashMap<String, String> objectMap = RequestModelUtils.toMaps(imageSign);
        OkHttpUtils okHttp = new OkHttpUtils(NetEngine.getClient());
        okHttp.post()
                .url(imageSign.host)
                .addFile("file", FileUtils.getName(imagePath), new File(imagePath))
                .params(objectMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Lowering needSize keeps it equal to batch size minus failures, which
                        // checkUploaded relies on.
                        needSize--;
                        Log.e("asakf", "needSize：" + needSize);
                        checkUploaded();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        uploadedSize++;
                        // Only the path below imageKey is recorded, each followed by a comma. Two
                        // files give something like "android/k/a.jpg,android/q/b.jpg,".
                        stringBuilder.append(spe).append(FileUtils.getName(imagePath)).append(",");
                        checkUploaded();
                    }
                });
    }

    private void getImgUploadInfo(String type) {
        requestNormalData(NetEngine.getService().getSignedUrl(type), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The fresh signature is cached before uploading so the two-argument uploadImage
                // can reuse it until it expires.
                SPUtil.put(SpManage.OSS_CONFIG, res.getData());
                upload((ImageSign) res.getData());
                return false;
            }
        });
    }

    private void checkUploaded() {
        Log.e("asakf", "checkUploaded：" + uploadedSize + "    " + needSize + "  " + needSize2);
        // uploadedSize == needSize holds only once every file has answered, because needSize is
        // batch size minus failures. Equality with needSize2 as well means none failed. With three
        // files and one failure, needSize drops to 2, so after two successes 2 == 2 but 2 != 3,
        // and the toast branch runs.
        if (uploadedSize == needSize && uploadedSize == needSize2) {
            if (action != null) {
                try {
                    // An exception thrown by the Consumer is caught and printed so it does not
                    // escape the network callback.
                    action.accept(stringBuilder.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else if (uploadedSize == needSize) {
            try {
                // When any file failed, the Consumer is not called and this toast is the only
                // report. Any error while showing it is swallowed.
                Toasts.toast(App.getInstance().getApplicationContext(), "图片暂时无法上传");
            }catch (Exception e){}
        }
    }
}
