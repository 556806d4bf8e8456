/*
 * Uploads images and other files and reports the stored names to a caller-supplied Action1 as one
 * string. Images go either to the app's own upload endpoint or, when a type is given, to a host
 * taken from a signature fetched from the service. Both image routes compress first and post one
 * request per file. They count finished requests in shared fields until checkUploaded either calls
 * back or shows a failure toast. uploadfill is a separate single-file route that collects
 * "segment/name," entries in stringBuilder. Counters, result slots and the callback are instance
 * state, so one batch should finish before the next starts.
 */
package com.tellelia.lansu.ui.widget.req;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.widget.UploadImageView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.BasePresenter;
import com.torverio.cons.Constants;
import com.torverio.utils.FileUtils;
import com.torverio.utils.RandomUtils;
import com.torverio.utils.SPUtil;
import com.torverio.utils.Toasts;
import com.torverio.utils.file.LubanUtils;
import com.torverio.utils.net.RequestModelUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class UploadImageInteract extends BasePresenter<UploadImageView> {
    /**
     * Shared by both image routes and uploadfill; the action from the latest call is the one
     * invoked.
     */
    private Action1<String> action;
    private Context context;
    private ArrayList<String> imagePaths;
    /**
     * One slot per compressed file, in order; each starts as the local path, is replaced by the
     * stored name when its request succeeds, and is joined with commas by checkUploaded.
     */
    private List<String> imagesArr = new ArrayList<>();

    /**
     * Counts successful requests only, while needSize starts at the file count and drops by one
     * per finished request, success or not.
     */
    private int uploadedSize;
    private int needSize;
    private String type;
    /**
     * Key prefix from the latest signature, kept here because the key field of the ImageSign is
     * overwritten for each file.
     */
    private String imageKey;
    private StringBuilder stringBuilder;

    /**
     * Unsigned route: posts each compressed file to BASE_URL plus logistics/index/upload;
     * stringBuilder and type are left as they were.
     */
    public void uploadImage(ArrayList<String> imagePaths, Context context, Action1<String> action) {
        this.uploadedSize = 0;
        this.imagePaths = imagePaths;
        this.needSize = imagePaths.size();
        this.action = action;
        this.context = context;
        upload(context);
    }
    /**
     * Signed route; if type is empty, getImgUploadInfo sends nothing and the callback is never
     * called.
     */
    public void uploadImage(String type, ArrayList<String> imagePaths, Context context, Action1<String> action) {
        this.type=type;
        this.uploadedSize = 0;
        this.imagePaths = imagePaths;
        this.needSize = imagePaths.size();
        this.action = action;
        this.context = context;
        stringBuilder=new StringBuilder();
        getImgUploadInfo(type);
    }

    private void upload(Context context) {
        new LubanUtils().compressFilesSync(context, imagePaths, (listUrl) -> {
            uploadFile(listUrl);
        });
    }
    /**
     * Any compressed entry equal to "0" aborts the whole batch with a toast before a single
     * request is made.
     */
    private void uploadFile(ArrayList<String> arrayList) {
        Log.e("UploadImageInteract", "uploadFile");
        for (String s : arrayList) {
            if (s.equals("0")) {
                Toasts.toast(context, "上传失败,请重试！");
                return;
            }
        }
        // Both branches leave imagesArr equal to the compressed list, dropping slots from an
        // earlier batch.
        if (imagesArr.size() != 0) {
            imagesArr.clear();
            imagesArr.addAll(arrayList);
        } else {
            imagesArr.addAll(arrayList);
        }
        int i = 0;
        // The index ties each response to its slot, so results keep input order whatever order
        // responses arrive in.
        for (String s : arrayList) {
            uploadImg(s, i);
            i++;
        }
    }
    private void uploadImg(String imagePaths, int i) {
        new OkHttpUtils(NetEngine.getClient());
        OkHttpUtils.post()
                .url(Constants.BASE_URL +  "logistics/index/upload")
                .addFile("file", FileUtils.getName(imagePaths), new File(imagePaths))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error counts as finished but not successful.
                        checkUploaded();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            String data = jsonObject.getString("data");
                            // Only code "0" is a stored file; any other code counts as a failed one.
                            if ("0".equals(code)) {
                                uploadedSize++;
                                imagesArr.set(i, data);
                            }
                            checkUploaded();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            checkUploaded();
                        }
                    }
                });
    }
    /**
     * Runs once per finished request, and the callback fires only when successes reach the slot
     * count. For example, with 3 files and 2 successes it never calls back, and whichever response
     * comes last brings needSize to 0 and shows the failure toast. The join gives "a,b,c" with no
     * trailing comma.
     */
    private void checkUploaded() {
        needSize--;
        if (uploadedSize >= imagesArr.size()) {
            int i = 0;
            String appendPs = "";
            for (String s : imagesArr) {
                if (i == 0) {
                    appendPs = s;
                } else {
                    appendPs += ("," + s);
                }
                i++;
            }
            Action1<String> openAction = action;
            if (openAction != null) {
                openAction.call(appendPs);
            }
        } else
            if (needSize == 0) {
                Toasts.toast(context, "上传失败");
            }
    }



    /**
     * Single-file signed route: fetches a signature for type, then passes it with affix_type and
     * the path to fileload.
     */
    public void uploadfill(String type, String affix_type,String pathName, Action1<String> action) {
        this.stringBuilder=new StringBuilder();
        this.action = action;
        requestNormalData(NetEngine.getService().getSignedUrl(type), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                fileload((ImageSign) res.getData(),affix_type,pathName);
                return false;
            }
        });

    }

    private void fileload(ImageSign imageSign,String type,String pathName) {
        // affix_type "1" compresses first, then uploads the path held in videos; "2" uploads at
        // once; any other value sends nothing and never calls back.
        if (type.equals("1")){
            ArrayList<String>videos=new ArrayList<>();
            videos.add(pathName);
            new LubanUtils().compressFilesSync(view.getContext(), videos, (listUrl) -> {
                uploadSoundFile(type,videos.get(0),imageSign);
            });
        }

        if (type.equals("2")){
            uploadSoundFile(type,pathName,imageSign);
        }
    }

    /**
     * Name from the latest uploadSoundFile call; the response callback reads this field when it
     * arrives.
     */
    String filenameZ;

    private void uploadSoundFile(String type,String pathName,ImageSign imageSign) {
        imageKey = imageSign.key;
        // Folder segment "android/" plus RandomUtils.getRandomOfLetter(1) plus "/", placed between
        // the key prefix and the file name.
        String spe = "android/" + RandomUtils.getRandomOfLetter(1) + "/";
        filenameZ = FileUtils.getName(pathName);

        // For types 2 and 3 the name becomes the uppercase MD5 hex of the name minus its last four
        // characters, plus ".mp4"; for example, clip.mp3 hashes "clip". If anything throws, the
        // original name stays.
        if (type.equals("2")||type.equals("3")) {
            try {
                if (!TextUtils.isEmpty(filenameZ))
                    filenameZ = encode(filenameZ.substring(0, filenameZ.length() - 4)) + ".mp4";
            } catch (Exception ignored) {
            }
        }
        // Final object key, sent along with the other signature fields as form params built by
        // RequestModelUtils.toMaps.
        imageSign.key = imageKey + spe + filenameZ;

        HashMap<String, String> params = RequestModelUtils.toMaps(imageSign);
        new OkHttpUtils(NetEngine.getClient());
        OkHttpUtils.post()
                .url(imageSign.host)
                .addFile("file", filenameZ, new File(pathName))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The callback still fires on error, with whatever stringBuilder already
                        // holds, possibly an empty string.
                        checksoundloaded();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Any response body counts as success; each entry ends with a comma, so
                        // one upload yields "android/<segment>/<name>,".
                        stringBuilder.append(spe).
                                append(filenameZ).append(",");
                        checksoundloaded();
                    }
                });
    }
    /**
     * Hashes the default-charset bytes of str with MD5 and writes each byte as two hex digits,
     * padding single digits (byte 0x0A gives "a", padded to "0a"). It then uppercases the
     * 32-character result, and returns an empty string if MD5 is unavailable.
     */
    public String encode(String str) {
        StringBuilder hexString = new StringBuilder();
        try {
            MessageDigest algorithm = MessageDigest.getInstance("md5");
            algorithm.reset();
            algorithm.update(str.getBytes());
            byte[] messageDigest = algorithm.digest();
            for (byte aMessageDigest : messageDigest) {
                String shaHex = Integer.toHexString(aMessageDigest & 0xFF);
                if (shaHex.length() == 1) {
                    hexString.append("0" + shaHex);
                } else {
                    hexString.append(shaHex);
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
        return hexString.toString().toUpperCase();
    }
    private void checksoundloaded() {
        Action1<String> openAction = action;
        if (openAction != null) {
            openAction.call(stringBuilder.toString());
        }
    }

    //获取上传图片的签名信息
    private void getImgUploadInfo(String type) {
        if (!TextUtils.isEmpty(type))
            requestNormalData(NetEngine.getService().getSignedUrl(type), new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {
                    // Stores the signature under "img_upload" in SPUtil before the uploads start.
                    SPUtil.put("img_upload", (ImageSign) res.getData());
                    upload((ImageSign) res.getData());
                    return false;
                }
            });

    }

    private void upload(ImageSign imageSign) {
        // Saves the prefix before uploadImg begins overwriting imageSign.key.
        imageKey = imageSign.key;
        new LubanUtils().compressFilesSync(view.getContext(), imagePaths, (listUrl) -> {
            uploadFile(listUrl, imageSign);
        });
    }

    private void uploadFile(ArrayList<String> arrayList, ImageSign imageSign) {
        for (String s : arrayList) {
            if (s.equals("0")) {
                Toasts.toast(context, "上传失败,请重试！");
                return;
            }
        }
        if (imagesArr.size() != 0) {
            imagesArr.clear();
            imagesArr.addAll(arrayList);
        } else {
            imagesArr.addAll(arrayList);
        }
        int i = 0;
        for (String s : arrayList) {
            uploadImg(s, imageSign, i);
            i++;
        }
    }

    private void uploadImg(String imagePaths, ImageSign imageSign, int i) {
        String spe = "android/" + RandomUtils.getRandomOfLetter(1) + "/";
        // One ImageSign is mutated per file and turned into params right after, so each request
        // carries its own key, such as prefix plus "android/<segment>/a.jpg".
        imageSign.key = imageKey + spe + FileUtils.getName(imagePaths);
        new OkHttpUtils(NetEngine.getClient());
        HashMap<String, String> params = RequestModelUtils.toMaps(imageSign);
        OkHttpUtils.post()
                .url(imageSign.host)
                .addFile("file", FileUtils.getName(imagePaths), new File(imagePaths))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        checkUploaded();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // Any response counts as success without reading the body, and the slot
                        // gets the segment plus file name rather than a server value.
                        uploadedSize++;
                        imagesArr.set(i, spe + FileUtils.getName(imagePaths));
                        checkUploaded();

                    }
                });

    }


}
