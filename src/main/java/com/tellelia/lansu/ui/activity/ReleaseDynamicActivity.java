/*
 * Composes and publishes a post made of text plus pictures, a video with its cover, or a voice
 * clip. Attachments come in from Intent extras in initThings, from RxBus messages with id 2004,
 * and from picker or camera results in onActivityResult. Each of these routes fills
 * picsRecyclerView or releaseDynamicVideoView and sets affix_type. The send icon's listener calls
 * postDynamic, which chooses an upload path by affix_type, uploads the files through
 * UploadImageInteract and hands the returned server paths to the presenter's releaseCondition.
 * isClick stays true from an accepted tap until an upload fails or the presenter calls setSuccess
 * or setError, so only one post is in flight at a time.
 */
package com.tellelia.lansu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tellelia.lansu.R;
import com.tellelia.lansu.need.cons.RES;
import com.tellelia.lansu.ui.base.BaseActivity;
import com.tellelia.lansu.ui.mvp.model.Condition;
import com.tellelia.lansu.ui.mvp.model.SendChoseType;
import com.tellelia.lansu.ui.mvp.presenter.ReleaseDynamicPresenter;
import com.tellelia.lansu.ui.mvp.view.ReleaseDynamicView;
import com.tellelia.lansu.ui.widget.ReleaseDynamicVideoView;
import com.tellelia.lansu.ui.widget.UploadImageView;
import com.tellelia.lansu.ui.widget.req.UploadImage;
import com.tellelia.lansu.ui.widget.req.UploadImageInteract;
import com.tellelia.lansu.ui.widget.view.PicsRecyclerViewAndVideo;
import com.torverio.ui.mvp.model.Pic;
import com.torverio.utils.ImageSelectorUtils;
import com.torverio.utils.Msg;
import com.torverio.utils.RxBus;
import com.torverio.utils.Toasts;
import com.torverio.widget.Dialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 发布动态界面
 */
public class ReleaseDynamicActivity extends BaseActivity<ReleaseDynamicPresenter> implements ReleaseDynamicView, UploadImageView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_release)
    ImageView ivRelease;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_word_num)
    TextView tvWordNum;
    @BindView(R.id.pics_rv)
    PicsRecyclerViewAndVideo picsRecyclerView;

    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.ll)
    LinearLayout ll;

    @BindView(R.id.video_view)
    ReleaseDynamicVideoView releaseDynamicVideoView;

    private Context context;
    private String type;
    private String labelName;//标签名字
    private String sendContent;//编辑框的内容
    private String content;
    /**
     * Paths split out of the "image" extra by initImage; entries are appended and the list is
     * never cleared.
     */
    ArrayList<String> list = new ArrayList<>();
    private String receiveImages;
    private String receiveOneImages;
    private String viedoimgpath;//视频路径
    /*
        地址经纬度
     */
    String MypositionDistrict = "";
    /**
     * These three location values are passed as address and coordinates on every post; this class
     * never assigns them, so they go out as empty strings.
     */
    private String position_x = "", position_y = "";


    /**
     * Time of the last accepted send tap; it starts at 0, so the first tap passes the 2000 ms
     * check.
     */
    private long lastClickTime;
    private boolean flag = true;
    /**
     * postDynamic sends "3" to postAudio, "2" to setUpDown and any other value to postNormal;
     * deleting the video resets it to "1".
     */
    private String affix_type = "1";//类型.1->图片  2->视频  3->语音   不传为文字

    /**
     * Character limit checked in afterTextChanged; above it the counter shows the overflow and
     * isNoClick blocks sending.
     */
    private int num = 1000;//限制数、、临界值
    /**
     * Minimum gap in milliseconds between two accepted send taps; the check uses a strict
     * greater-than.
     */
    private int MIN_CLICK_DELAY_TIME = 2000;
    private String images;//动态的图片
    private String soundtime;//语音的时间
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Paths from one picker result; cleared before each result so earlier picks are not added to
     * the grid a second time.
     */
    ArrayList<String> pathList = new ArrayList<>();
    private String aClass;
    private String activity_id;

    private MediaPlayer mediaPlayer;
    /**
     * Cover image path returned by ReleaseDynamicVideoView.initVideo; setUpDown uploads it after
     * the video itself.
     */
    private String videopatnimg;
    private String videotype;//视频类型
    /**
     * Passed to the upload by postAudio and then replaced by the returned server path.
     */
    private String soundpath;//语音路径
    /**
     * Created once in initThings and attached to this activity as its UploadImageView.
     */
    private UploadImageInteract iUploadInteract;//上传接口
    AnimationDrawable frameAnim;
    /**
     * True from an accepted send tap until an upload callback fails, an empty post is rejected, or
     * setSuccess or setError runs; while it is set, taps only show a toast.
     */
    boolean isClick = false;
    /**
     * Set and cleared only by afterTextChanged.
     */
    boolean isNoClick = false;//字数超限

    int i;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_release_dynamic;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        context = this;
        // Extras are optional; without them the screen opens empty. type "img" prefills pictures
        // from "image" and "oneImage", and "video" prefills from "viedeopath" according to
        // "videotype"; setSuccess checks type again for "college".
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            if (type.equals("img")) {
                receiveImages = bundle.getString("image");//list图片
                receiveOneImages = bundle.getString("oneImage");
                reciveImg(bundle);
            }
            if (type.equals("video")) {
                videotype = bundle.getString("videotype");
                reciveVideo(bundle);
            }
        }
        // Subscribes for attachment messages; the subscription is handed to the base activity
        // through addRxBus.
        aboutMsg();
        // The null check keeps one UploadImageInteract per activity; attachView links it to this
        // view and addInteract registers it with the base activity.
        if (iUploadInteract == null) {
            iUploadInteract = new UploadImageInteract();
            iUploadInteract.attachView(this);
            addInteract(iUploadInteract);
        }
    }

    private void reciveVideo(Bundle bundle) {
        // videotype "1" treats the path as a picture and adds it to the grid, while "2" shows it
        // in the video view and sets affix_type "2". Any other non-null value only turns the send
        // icon white.
        if (videotype != null) {
            if (videotype.equals("1")) {
                affix_type = "1";
                setChosephoto(bundle.getString("viedeopath"));
            }
            if (videotype.equals("2")) {
                affix_type = "2";
                viedoimgpath = bundle.getString("viedeopath");
                initVideo(viedoimgpath);
            }
            ivRelease.setImageResource(R.drawable.ic_send_white);
        }
    }

    private void reciveImg(Bundle bundle) {
        // receiveImages is a bracketed list string parsed by initImage; receiveOneImages is a
        // single path added as one more picture.
        if (receiveImages != null) {
            initImage();
        }
        ivRelease.setImageResource(R.drawable.ic_send_white);

        if (receiveOneImages != null) {
            // needUploadImgCount is raised once for each picture added, the same pairing used
            // wherever addPic is called here.
            picsRecyclerView.needUploadImgCount++;
            picsRecyclerView.addPic(new Pic(receiveOneImages, 1, 1));
        }
    }

    private void aboutMsg() {
        // Same handling as reciveVideo, but driven by a SendChoseType payload: type "1" adds a
        // picture and "2" loads a video. The cast assumes every message with id 2004 carries a
        // SendChoseType; errors in the stream are only printed.
        addRxBus(RxBus.getDefault()
                .toObserverable(Msg.class)
                .subscribe(msg -> {
                    if (2004 == msg.msgId) {
                        SendChoseType mssg =
                                (SendChoseType) msg.content;
                        if (mssg.type.equals("1")) {
                            affix_type = "1";
                            setChosephoto(mssg.path);
                        }
                        if (mssg.type.equals("2")) {
                            affix_type = "2";
                            viedoimgpath = mssg.path;
                            initVideo(viedoimgpath);
                        }
                    }

                }, Throwable::printStackTrace));
    }

    /**
     * 输入文字判断
     */
    private void setEditContentNotNull(String str) {
        // Puts the label str at the front of the text in color. When content has a '#' at index 2
        // or later, everything up to and including its last '#' is replaced by str: content
        // "#ab#hi" with str "#run#" gives "#run#hi", and the first str.length() characters are
        // colored. A '#' at index 0 or 1, or empty content, goes to setEditContent, which prepends
        // str instead.
        SpannableStringBuilder builder = null;
        String str2 = content;
        if (!TextUtils.isEmpty(str2)) {
            int index = str2.lastIndexOf("#");
            if (index > 1) {
                String substring = str2.substring(0, index + 1);
                String s = str2.replace(substring, str);
                if (editContent != null) {
                    editContent.setText(s);
                    builder = new SpannableStringBuilder(editContent
                            .getText().toString());
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color
                            .parseColor("#ff6977"));
                    builder.setSpan(colorSpan, 0, str.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            } else {
                builder = setEditContent(str);

            }

        } else {
            builder = setEditContent(str);
        }
        if (editContent != null) {
            editContent.setText(builder);
        }
        // setText fires the TextWatcher, which overwrites content with the text just set, so the
        // selection lands at the end of the new text.
        if (!TextUtils.isEmpty(content)) {
            int length = content.length();
            if (length > 0) {
                editContent.setSelection(length);
            }
        }

    }

    /**
     * 输入文字设置
     */
    private SpannableStringBuilder setEditContent(String str) {
        // Prepends str to content and colors only the str part: str "#run#" with content "hi"
        // gives "#run#hi" with a span from 0 to 5. With empty content the result is just str,
        // fully colored.
        SpannableStringBuilder builder;
        String text = str;
        if (!TextUtils.isEmpty(content)) {
            text = str + content;
        }
        builder = new SpannableStringBuilder(text);
        ForegroundColorSpan session_name = new ForegroundColorSpan(getContext().getResources().getColor(R.color.bg_button_red));
        builder.setSpan(session_name, 0, str.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public String saveBitmapToSD(Bitmap bitmapResult) {
        // Returns "" for a null bitmap and null when the file cannot be opened or written, so
        // callers can tell the two cases apart.
        if (bitmapResult == null) {
            return "";
        }
        // save to sd
        File sdRoot = Environment.getExternalStorageDirectory();
        // The file is named by the current time in milliseconds and sits directly under the
        // external storage root.
        File dir = new File(sdRoot, System.currentTimeMillis() + ".jpg");
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(dir);
            // Written as JPEG at quality 90; the path is returned only after flush and close
            // succeed.
            bitmapResult.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
            try {
                fOut.flush();
                fOut.close();
                return dir.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void initVideo(String viedoimgpath) {//本地视频
        // Returns quietly when the video view is not bound.
        if (releaseDynamicVideoView == null) {
            return;
        }
        // The video view and the picture grid are shown one at a time; the delete button on the
        // video view swaps them back.
        releaseDynamicVideoView.setVisibility(View.VISIBLE);
        picsRecyclerView.setVisibility(View.GONE);
        // The returned cover path is kept for the second upload in setUpDown.
        videopatnimg = releaseDynamicVideoView.initVideo(viedoimgpath);
    }

    private void initImage() {
        String s = receiveImages;
        // Expects a bracketed, comma-separated list such as "[/a.jpg, /b.jpg]". The brackets are
        // cut off, spaces removed and the rest split on commas, giving "/a.jpg" and "/b.jpg"; a
        // string shorter than two characters makes substring throw.
        String substring = s.substring(1, s.length() - 1);
        String replace = substring.replace(" ", "");
        String[] split = replace.split(",");
        for (int i = 0; i < split.length; i++) {
            list.add(split[i]);
        }

        for (String s1 : list) {
            picsRecyclerView.needUploadImgCount++;
            picsRecyclerView.addPic(new Pic(s1, 1, 1));

        }
    }

    @Override
    public void initListeners() {
        /*
            发送动态
         */
        ivRelease.setOnClickListener(view -> {
            // A tap is accepted only if more than 2000 ms have passed since the last accepted one,
            // no post is in flight and the text is within the limit. For example, after a tap
            // accepted at 10000, a tap at 11500 is refused and one at 12001 goes through.
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME && !isClick && !isNoClick) {
                postDynamic(currentTime);
            } else {
                // Over-limit text takes precedence over the in-flight message.
                if (isNoClick) {
                    Toasts.toast(getContext(), "字数超过限制");
                } else {
                    // A tap inside the window or while posting sends nothing. It only shows a
                    // toast.
                    Toasts.toast(getContext(), getString(R.string.in_the_release));
                }

            }
        });
        /*
         删除cell(视频)
         */
        releaseDynamicVideoView.getTvDel().setOnClickListener((View view) -> {
            // Only the mode flips back to pictures; viedoimgpath keeps its value, but postNormal
            // does not read it.
            affix_type = "1";
            releaseDynamicVideoView.setVisibility(View.GONE);
            picsRecyclerView.setVisibility(View.VISIBLE);
        });
        editContent.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both fields get the raw text; postNormal later trims content before sending.
                sendContent = s.toString();
                content = s.toString();
                // Empty text together with a picture list of size 1 counts as nothing to send and
                // grays the icon, matching the check in postDynamic.
                if (TextUtils.isEmpty(sendContent) && picsRecyclerView.getPics().size() == 1) {
                    ivRelease.setImageResource(R.drawable.ic_send_gray);
                } else {
                    ivRelease.setImageResource(R.drawable.ic_send_white);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {// 正文
                int number = num - s.length();
                selectionStart = editContent.getSelectionStart(); // 正文
                selectionEnd = editContent.getSelectionEnd();
                // temp is the sequence seen in beforeTextChanged. With 1005 characters the counter
                // shows "-5"; this runs after onTextChanged, so the gray icon set here overrides
                // the white one set there.
                if (temp.length() > num) {//超过
                    tvWordNum.setVisibility(View.VISIBLE);
                    Log.e("ADSafas", temp.length() + "");
                    tvWordNum.setText("-" + (temp.length() - num));
                    isNoClick = true;
                    ivRelease.setImageResource(R.drawable.ic_send_gray);

                } else {
                    // Back under the limit, sending is allowed again; the icon color is left to
                    // onTextChanged.
                    isNoClick = false;
                    tvWordNum.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * 发布动态
     */
    private void postDynamic(long currentTime) {
        // isClick and lastClickTime are set before validation, so even a rejected empty post
        // starts a new 2000 ms window; only isClick is reset on rejection.
        isClick = true;
        lastClickTime = currentTime;
        Dialog.showProgressingDialog(getContext(), getString(R.string.issue));
        // Same emptiness rule as onTextChanged: no text and a picture list of size 1.
        if (TextUtils.isEmpty(sendContent) && picsRecyclerView.getPics().size() == 1) {
            Dialog.dismissProgressDialog();
            Toasts.toast(getContext(), "请输入内容");
            isClick = false;
            ivRelease.setImageResource(R.drawable.ic_send_gray);
            return;
        }

        // Only the two special types are checked; any other affix_type, including "1", goes to
        // postNormal.
        if (affix_type.equals("3")) {
            //上传语音
            postAudio();
            return;
        }
        if (affix_type.equals("2")) {
            //上传视频及封面
            setUpDown();
            return;
        }
        postNormal();
    }

    /**
     * 普通帖子
     */
    private void postNormal() {
        // The trimmed text is what gets posted, and it overwrites the raw text kept by the
        // watcher.
        content = editContent.getText().toString().trim();
        // Without an adapter, or with no adapter data, the post is text only.
        if (picsRecyclerView.getPicsAdapter() != null && picsRecyclerView.getPicsAdapter().data.size() > 0) {
            ArrayList<String> arrImages = new ArrayList<>();
            for (int i = 0; i < picsRecyclerView.getPics().size(); i++) {
                Pic mPic = (Pic) picsRecyclerView.getPics().get(i);
                // Only local pictures are uploaded: entries with an empty url, or a url starting
                // with the website string, are left out.
                if (!TextUtils.isEmpty(mPic.url) && !mPic.url.startsWith((getString(R.string.website)))) {
                    arrImages.add(mPic.url);
                }
            }

            if (arrImages.size() > 0) {
                // Uploads under the "twitter" key. An empty result aborts with the dialog closed;
                // otherwise the returned string becomes images and the post carries affix_type.
                iUploadInteract.uploadImage("twitter", arrImages, getContext(), s -> {
                    if (TextUtils.isEmpty(s)) {
                        Dialog.dismissProgressDialog();
                        isClick = false;
                        return;
                    }
                    images = s;
                    postData(content, images, "", MypositionDistrict, position_x, position_y, "", affix_type);
                });
            } else {
                // No local picture to upload, so the post goes out with empty images and empty
                // affix_type, the same as a text-only post.
                postData(content, "", "", MypositionDistrict, position_x, position_y, "", "");

            }

        } else {
            postData(content, "", "", MypositionDistrict, position_x, position_y, "", "");

        }
    }


    /**
     * @param content    文字
     * @param images     图片
     * @param address    地址
     * @param position_x 经纬度
     * @param position_y 经纬度
     * @param video      视频或语音路径
     * @param affix_type 附件类型
     */
    public void postData(String content, String images, String class_id, String address, String position_x, String position_y, String video, String affix_type) {
        // Only forwards to the presenter, whose outcome comes back through setSuccess or setError;
        // every caller in this class passes "" as class_id.
        presenter.releaseCondition(content, images, class_id, address, position_x, position_y, video, affix_type);
    }

    /**
     * 上传语音
     */
    private void postAudio() {
        // Uploads soundpath under the "video" key with the current affix_type. The returned string
        // loses its last character before being posted as the video argument, so a 10-character
        // result keeps its first 9. An empty result closes the dialog and allows another tap.
        iUploadInteract.uploadfill("video", affix_type, soundpath, s -> {
            if (TextUtils.isEmpty(s)) {
                Dialog.dismissProgressDialog();
                isClick = false;
                return;
            }
            soundpath = s.substring(0, s.length() - 1);
            postData(content, "", "", MypositionDistrict, position_x, position_y, soundpath, affix_type);
        });
    }

    /**
     * Required by ReleaseDynamicView; nothing happens here.
     */
    @Override
    public void Success() {

    }

    /**
     * Required by UploadImageView; the uploads here report through the callbacks passed to
     * iUploadInteract instead.
     */
    @Override
    public void arrUploaded(RES<ArrayList<UploadImage>> res) {

    }

    @Override
    public ReleaseDynamicPresenter createPresenter() {
        // Supplies a new ReleaseDynamicPresenter to the base activity.
        return new ReleaseDynamicPresenter();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Bound to iv_back through @OnClick; back closes the screen without keeping the draft.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent with alpha 1 and offsets rlTitle so the status bar does
        // not cover the title bar.
        StatusBarUtil.setTranslucentForImageView(this, 1, rlTitle);
    }


    /**
     * 发表动态成功
     */
    @Override
    public void setSuccess(Condition success, int msssage) {
        // Clears the in-flight flag and the progress dialog. Only a screen opened with type
        // "college" reports RESULT_OK to its caller before closing.
        isClick = false;
        Dialog.dismissProgressDialog();
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("college")) {
                setResult(RESULT_OK);
            }
        }
        finishActivity();
    }


    @Override
    public void setError() {
        // Resets only the in-flight flag so the user can tap send again.
        isClick = false;
    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are handled first; the camera branch is checked only when the picker
        // branch does not match.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Both lists are emptied so that only this result's items reach the grid.
            if (selectList.size() != 0) {
                selectList.clear();
            }
            if (pathList.size() != 0) {
                pathList.clear();
            }

            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            ivRelease.setImageResource(R.drawable.ic_send_white);
            // With exactly one item, its type is judged by the text after the last '.',
            // lower-cased; "/DCIM/clip.MP4" gives "mp4" and opens the video view. A path with no
            // '.' yields the whole path and gets the unsupported-format toast; any exception, such
            // as from a null path, gets the rechoose toast.
            if (selectList.size() > 0 && selectList.size() == 1) {
                String str = selectList.get(0).getPath();
                try {
                    String[] split = str.split("\\.");
                    String fileType = split[split.length - 1];
                    fileType = fileType.toLowerCase();
                    if (fileType.equals("jpg") || fileType.equals("png") || fileType.equals("jpeg") || fileType.equals("gif")) {
                        pathList.add(selectList.get(0).getPath());
                        for (String picturePath : pathList) {
                            picsRecyclerView.needUploadImgCount++;
                            picsRecyclerView.addPic(new Pic(picturePath, 1, 1));
                        }
                    } else if (fileType.equals("avi") || fileType.equals("rmvb") || fileType.equals("rm") || fileType.equals("mp4")) {
                        // A picked video replaces the video view's contents and switches posting
                        // to the video path.
                        affix_type = "2";
                        viedoimgpath = selectList.get(0).getPath();
                        initVideo(viedoimgpath);
                    } else if (fileType.equals("bmp") || fileType.equals("tif")) {
                        Toasts.toast(getContext(), "上传图片格式不对,请修改格式后再上传");
                    } else {
                        Toasts.toast(getContext(), "上传文件格式不支持,请修改格式后再上传");
                    }
                } catch (Exception e) {
                    Toasts.toast(this, getString(R.string.rechoose));
                }
            } else if (selectList.size() > 1) {
                // When several items are picked, all of them are added as pictures with no
                // extension check.
                for (LocalMedia media : selectList) {
                    pathList.add(media.getPath());
                }
                for (String picturePath : pathList) {
                    picsRecyclerView.needUploadImgCount++;
                    picsRecyclerView.addPic(new Pic(picturePath, 1, 1));
                }
            }
        } else if (requestCode == ImageSelectorUtils.REQUEST_CAMERA) {
            if (resultCode == RESULT_OK) {
                // The camera result is read from ImageSelectorUtils.tempFile, and a null file
                // shows the fail message; a cancelled capture does nothing.
                if (ImageSelectorUtils.tempFile != null) {
                    ivRelease.setImageResource(R.drawable.ic_send_white);
                    picsRecyclerView.needUploadImgCount++;
                    String path = ImageSelectorUtils.tempFile.getAbsolutePath();
                    picsRecyclerView.addPic(new Pic(path, 1, 1));
                } else {
                    show(getString(R.string.fail));
                }
            }

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void setChosephoto(String viedoimgpath) {
        // Adds one path to the picture grid and does nothing when the grid is not bound.
        if (picsRecyclerView == null) {
            return;
        }
        picsRecyclerView.needUploadImgCount++;
        picsRecyclerView.addPic(new Pic(viedoimgpath, 1, 1));
    }

    public void setUpDown() {
        // Runs two uploads in sequence. First the video file goes up under "video" with
        // affix_type; only after it succeeds does the cover videopatnimg go up under "twitter"
        // with type "1". Each result loses its last character, then the cover becomes images and
        // the video path becomes video in postData. A failure at either step closes the dialog and
        // clears isClick.
        iUploadInteract.uploadfill("video", affix_type, viedoimgpath, new Action1<String>() {
            @Override
            public void call(String s) {
                if (TextUtils.isEmpty(s)) {
                    Dialog.dismissProgressDialog();
                    isClick = false;
                    return;
                }
                // viedoimgpath now holds the server path, not the local file.
                viedoimgpath = s.substring(0, s.length() - 1);
                iUploadInteract.uploadfill("twitter", "1", videopatnimg, new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (TextUtils.isEmpty(s)) {
                            Dialog.dismissProgressDialog();
                            isClick = false;
                            return;
                        }
                        String imge = s.substring(0, s.length() - 1);
                        postData(content, imge, "", MypositionDistrict, position_x, position_y, viedoimgpath, affix_type);
                    }
                });
            }
        });
    }
}
