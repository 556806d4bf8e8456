/*
 * Shows and edits the user's profile (avatar, nickname, gender, birthday and signature) and links
 * to password reset and account binding. Each onResume asks the presenter for user info. The
 * result arrives in getData, which fills the views and keeps the openids and mobile for the
 * binding screen. Gender and birthday change in place through dialogs, and name and signature come
 * back as EditInfoActivity results. The avatar goes through a pick-or-shoot, crop and upload chain
 * routed by request codes in onActivityResult. Every change is sent with presenter.updateInfo
 * using one shared map that keeps every field set so far.
 */
package com.tellelia.lansu.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellelia.lansu.R;
import com.tellelia.lansu.need.cons.RES;
import com.tellelia.lansu.need.dialog.MineAvatorSingleDialog;
import com.tellelia.lansu.need.untils.ImageSelectorNewUtils;
import com.tellelia.lansu.ui.base.BaseActivity;
import com.tellelia.lansu.ui.mvp.model.UserInfoBean;
import com.tellelia.lansu.ui.mvp.presenter.PersonInfoPresenter;
import com.tellelia.lansu.ui.mvp.presenter.UploadImageInteractUser;
import com.tellelia.lansu.ui.mvp.view.PersonInfoView;
import com.tellelia.lansu.ui.widget.UploadImageView;
import com.tellelia.lansu.ui.widget.dialog.SexChooseDialog;
import com.tellelia.lansu.ui.widget.req.UploadImage;
import com.tellelia.lansu.ui.widget.req.UploadImageInteract;
import com.torverio.utils.B;
import com.torverio.utils.BUN;
import com.torverio.utils.ImageSelectorUtils;
import com.torverio.utils.Toasts;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.widget.TitleBar;
import com.torverio.widget.baseview.BaseLinearLayout;

import io.reactivex.functions.Consumer;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 个人信息
 *
 */
public class PersonInfoActivity extends BaseActivity<PersonInfoPresenter>
        implements PersonInfoView, UploadImageView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.ll_avatar)
    BaseLinearLayout llAvatar;

    @BindView(R.id.ll_user_name)
    BaseLinearLayout llUserName;

    @BindView(R.id.ll_sex)
    BaseLinearLayout llSex;

    @BindView(R.id.ll_birthday)
    BaseLinearLayout llBirthday;

    @BindView(R.id.ll_sign)
    BaseLinearLayout llSign;

    @BindView(R.id.ll_set_password)
    BaseLinearLayout llSetPassword;

    @BindView(R.id.ll_bind_account)
    BaseLinearLayout llBindAccount;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_sign)
    TextView tvSign;

    /**
     * Filled only by getData and forwarded unchanged to BindAccountActivity. They are null if the
     * binding row is tapped before the first load arrives.
     */
    private String wx_openid;
    private String qq_openid;
    private String mobile;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
    }

    /**
     * The profile is fetched again each time the screen resumes, so returning from another screen
     * reloads the server's values into the views.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getUserInfo();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public PersonInfoPresenter createPresenter() {
        return new PersonInfoPresenter();
    }

    /**
     * These codes are matched in onActivityResult, so the returned "data" text goes to the name
     * view or the signature view.
     */
    private final int NAME_REQUEST_CODE = 1000;
    private final int SIGN_REQUEST_CODE = 1001;

    /**
     * This map is never cleared, so each updateInfo call resends every field set earlier on this
     * screen. For example, after choosing a gender, a later birthday change sends both gender and
     * birthday.
     */
    private HashMap<String, String> hashMap = new HashMap<>();

    @OnClick({R.id.ll_avatar, R.id.ll_user_name, R.id.ll_sex, R.id.ll_birthday,
            R.id.ll_sign, R.id.ll_set_password, R.id.ll_bind_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_avatar:
                new MineAvatorSingleDialog((AppCompatActivity) getContext()).show();
                break;
            case R.id.ll_user_name:
                // EditInfoActivity gets the current text and a type, "1" for the nickname and "2"
                // for the signature. Its result comes back under NAME_REQUEST_CODE.
                UiSwitch.bundleRes(this, EditInfoActivity.class,
                        new BUN().putString("data", tvUserName.getText().toString())
                                .putString("type", "1").ok(), NAME_REQUEST_CODE);
                break;
            case R.id.ll_sex:
                // The three options map to codes "0" (secret), "1" (male) and "2" (female). Each
                // one updates tvSex before the request is sent, so the label changes whatever the
                // server answers.
                SexChooseDialog dialog = new SexChooseDialog(this);
                dialog.show();

                dialog.getTvSecret().setOnClickListener(v -> {
                    hashMap.put("gender", "0");
                    tvSex.setText("保密");
                    presenter.updateInfo(hashMap);
                    dialog.dismiss();
                });

                dialog.getTvBoy().setOnClickListener(v -> {
                    hashMap.put("gender", "1");
                    tvSex.setText("男");
                    presenter.updateInfo(hashMap);
                    dialog.dismiss();
                });


                dialog.getTvGirl().setOnClickListener(v -> {
                    hashMap.put("gender", "2");
                    tvSex.setText("女");
                    presenter.updateInfo(hashMap);
                    dialog.dismiss();
                });

                break;
            case R.id.ll_birthday:
                // The picker opens on today's date, not on the stored birthday.
                Calendar calendar = Calendar.getInstance();
                int mYear = calendar.get(Calendar.YEAR);
                int mMonth = calendar.get(Calendar.MONTH);
                int mDay = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker months are zero-based, hence the +1. No zero padding is
                        // added, so 5 March 2020 (month 2) becomes "2020-3-5".
                        String monthStr = (month + 1) + "";
                        String birthday = year + "-" + monthStr + "-" + day;
                        // The birthday is sent first, and the view is updated right after the
                        // request starts.
                        hashMap.put("birthday", birthday);
                        presenter.updateInfo(hashMap);
                        tvBirthday.setText(birthday);
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
                break;
            case R.id.ll_sign:
                UiSwitch.bundleRes(this, EditInfoActivity.class,
                        new BUN().putString("data", tvSign.getText().toString())
                                .putString("type", "2").ok(), SIGN_REQUEST_CODE);
                break;
            case R.id.ll_set_password:
                UiSwitch.single(getContext(), ResetPassActivity.class);
                break;
            case R.id.ll_bind_account:
                UiSwitch.bundle(getContext(), BindAccountActivity.class,
                        B.with().putString("wx_openid", wx_openid)
                                .putString("qq_openid", qq_openid)
                                .putString("mobile", mobile)
                                .ok());
                break;
        }
    }

    private UploadImageInteract iUploadInteract;
    private Bitmap loacalBitmap1;
    /**
     * Holds the stream opened by getLoacalBitmap. It stays open until the crop branch closes it
     * after decoding.
     */
    private FileInputStream fis;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a cancelled pick or edit, are ignored for every
        // request code.
        if (resultCode == RESULT_OK) {


            switch (requestCode) {

                // photo taken with the camera
                case 112:
                    // A camera result is usable only if ImageSelectorUtils still holds the temp
                    // file; otherwise the user sees "失败" and nothing is cropped.
                    if (ImageSelectorUtils.tempFile == null) {
                        show("失败");
                        return;
                    }
                    String path = ImageSelectorUtils.tempFile.getAbsolutePath();
                    ImageSelectorNewUtils.crop((Activity) getContext(), path, 1, 1, 500, 500, true);
                    break;

                // image picked from the gallery
                case 111:
                    // The list's toString is stripped of its brackets, so a single selection
                    // ["/a.jpg"] becomes "/a.jpg" before it is handed to crop.
                    ArrayList<String> arrayList = data.getStringArrayListExtra("select_result");
                    String join = arrayList.toString()
                            .replace("[", "")
                            .replace("]", "");
                    ImageSelectorNewUtils.crop((Activity) getContext(), join, 1, 1, 500, 500, true);
                    break;
                // cropped image ready for upload
                case 1003:{
                    // The crop result is read from the static path in ImageSelectorNewUtils, not
                    // from the returned intent.
                    String cropImagePath = ImageSelectorNewUtils.cropImagePath;
                    // The decoded bitmap is kept in a field, but the upload below works from the
                    // file path. Decoding is followed by closing fis.
                    loacalBitmap1 = getLoacalBitmap(cropImagePath);
                    try {
                        if (fis != null) {
                            fis.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    ArrayList<String> arrs = new ArrayList<>();
                    arrs.add(cropImagePath);
                    // A fresh upload helper is created for each crop, attached to this view and
                    // registered with addInteract before the upload starts.
                    UploadImageInteractUser uploadInteract = new UploadImageInteractUser();
                    uploadInteract.attachView(this);
                    addInteract(uploadInteract);

                    uploadInteract.uploadImage("user", arrs, new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            // An empty reply is dropped silently. A longer reply has its last
                            // character removed before it is stored as "avatar", and a
                            // one-character reply is treated as a failed upload.
                            if (TextUtils.isEmpty(s)) return;
                            if (s.length() > 1) {
                                String avatar = s.substring(0, s.length() - 1);
                                hashMap.put("avatar", avatar);
                                presenter.updateInfo(hashMap);
                                // The avatar view is loaded from the local cropped file rather
                                // than from the uploaded address.
                                GlideUtils.lImg(getContext(), cropImagePath, ivAvatar);
                            } else {
                                Toasts.toast(PersonInfoActivity.this, getString(R.string.failure_of_picture));
                            }

                        }
                    });



                }
                break;

                // EditInfoActivity returns the edited text under "data". Only the view changes
                // here, and no updateInfo call is made from this screen.
                case NAME_REQUEST_CODE: {
                    String stringExtra = data.getStringExtra("data");
                    tvUserName.setText(stringExtra);
                    break;
                }
                case SIGN_REQUEST_CODE: {
                    String stringExtra = data.getStringExtra("data");
                    tvSign.setText(stringExtra);
                    break;
                }

                default:
                    break;
            }

        }


    }

    @Override
    public void arrUploaded(RES<ArrayList<UploadImage>> t) {

    }

    @Override
    public void updateUserInfo(RES res) {
        Toasts.toast(this, "修改成功");
    }

    /**
     * A null bean is ignored. The string switch covers only gender codes "0", "1" and "2"; any
     * other code leaves tvSex as it was.
     */
    @Override
    public void getData(UserInfoBean data) {
        if (data != null) {

            wx_openid = data.getWx_openid();
            qq_openid = data.getQq_openid();
            mobile = data.getMobile();

            // The avatar comes from the server's address. Glide loads it asynchronously, so it may
            // appear after the text fields.
            GlideUtils.lImg(this, data.getAvatar(), ivAvatar, true);
            tvUserName.setText(data.getNickname());
            switch (data.getGender()) {
                case "0":
                    tvSex.setText(getString(R.string.secret));
                    break;
                case "1":
                    tvSex.setText(getString(R.string.boy));
                    break;
                case "2":
                    tvSex.setText(getString(R.string.girl));
                    break;
            }
            tvBirthday.setText(data.getBirthday());
            tvSign.setText(data.getSign());
        }
    }

    /**
     * Opens the file into the shared fis field and leaves it open for the caller to close. A
     * missing file is logged and returns null, and a file that BitmapFactory cannot decode also
     * yields null.
     */
    public Bitmap getLoacalBitmap(String url) {
        try {
            fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
