/*
 * Shows a report screen for a posted item and sends the chosen category and typed reason to the
 * presenter. initThings reads the intent extras and fills the header views in one of two layouts,
 * depending on whether a "style" extra is present. The six category rows and the text box then
 * update the shared type and reportContent fields. The submit button passes those fields with
 * twitter_id to getP().setReport, and the presenter answers through setDialog, whose confirm
 * button closes the screen.
 */
package com.tellelia.lansu.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.base.BaseActivity;
import com.tellelia.lansu.ui.mvp.presenter.ReportDeticalPresenter;
import com.tellelia.lansu.ui.mvp.view.ReportDeticalView;

public class ReportDetailActivity extends BaseActivity<ReportDeticalPresenter> implements ReportDeticalView, TextWatcher, View.OnClickListener {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.image_one)
    ImageView imageOne;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.image_two)
    ImageView imageTwo;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.image_three)
    ImageView imageThree;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.image_four)
    ImageView imageFour;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.image_five)
    ImageView imageFive;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.image_six)
    ImageView imageSix;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.btn_submmit)
    TextView btnSubmmit;
    @BindView(R.id.linear_one)
    LinearLayout linearOne;
    @BindView(R.id.linear_two)
    LinearLayout linearTwo;
    @BindView(R.id.linear_three)
    LinearLayout linearThree;
    @BindView(R.id.linear_four)
    LinearLayout linearFour;
    @BindView(R.id.linear_five)
    LinearLayout linearFive;
    @BindView(R.id.linear_six)
    LinearLayout linearSix;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Id of the reported item, sent with every submit; it comes from "twitter_id" or "dynam_id"
     * depending on style, and stays null if no extras arrived.
     */
    private String twitter_id;
    private String params = new String();
    /**
     * Category sent on submit. It holds this fixed literal until a row is tapped, so submitting
     * without choosing still sends a non-null type.
     */
    private String type = "广告";
    /**
     * Set only by onTextChanged, so it stays null if the user never types and setReport then
     * receives null.
     */
    private String reportContent;
    private String name;
    private String talkName;
    private String content;
    private String style;
    /**
     * Created once in initThings and reused by setDialog, so each setDialog call overwrites the
     * same builder's title and buttons before showing.
     */
    private AlertDialog.Builder builder;

    @Override
    protected void initThings(Bundle bundle) {
        Bundle extras = getIntent().getExtras();
        builder = new AlertDialog.Builder(getContext());
        // With no extras at all, every header view keeps its layout text and twitter_id stays
        // null.
        if (extras != null) {
            style = extras.getString("style");
            // An empty or missing style selects the default layout; any non-empty value other than
            // "1" leaves the header unfilled.
            if (TextUtils.isEmpty(style)) {
                twitter_id = extras.getString("twitter_id");
                name = extras.getString("name");
                talkName = extras.getString("talkName");
                content = extras.getString("content");
                // String.valueOf turns a null name into the text "null", and htmlEncode escapes
                // characters such as < and & so the name shows literally, while only the
                // highlighted @name span is read as markup.
                tvName.setText(Html.fromHtml("举报<font color='#456CA3'>@" + TextUtils.htmlEncode(String.valueOf(name)) + "</font>的动态"));
                tvTitle.setText(name + "的动态");
                tvContent.setText(content);
            } else {
                // The style "1" caller uses different extra keys ("dynam_id", "title", "contents")
                // for the same fields.
                if (style.equals("1")) {
                    twitter_id = extras.getString("dynam_id");
                    name = extras.getString("name");
                    talkName = extras.getString("title");
                    content = extras.getString("contents");
                    // A topic title wraps in # marks before the body, e.g. title "x" and content
                    // "y" show as "#x#y"; without a title only the body shows.
                    if (talkName != null) {
                        tvContent.setText("#" + talkName + "#" + content);
                    } else {
                        tvContent.setText(content);
                    }
                    tvName.setText(name);
                }
            }
        }
    }


    @Override
    public void initListeners() {
        linearOne.setOnClickListener(this);
        linearTwo.setOnClickListener(this);
        linearThree.setOnClickListener(this);
        linearFour.setOnClickListener(this);
        linearFive.setOnClickListener(this);
        linearSix.setOnClickListener(this);
        edtContent.addTextChangedListener(this);
        // Reads the fields at tap time, so it sends whatever category and text were last chosen.
        btnSubmmit.setOnClickListener(view -> {
            getP().setReport(twitter_id, type, reportContent);
        });
        ivBack.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );
    }

    @Override
    public ReportDeticalPresenter createPresenter() {
        return new ReportDeticalPresenter();
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps the whole current text on each change, so reportContent always mirrors the box,
        // including an empty string after clearing.
        reportContent = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_report_detical;
    }

    @Override
    public void onClick(View v) {
        // Works as a single-choice group: each row sets type from its string resource and gives
        // only its own image the selected drawable, resetting the other five. For example, tapping
        // linear_three sets type to R.string.reactionary and marks imageThree alone.
        switch (v.getId()) {
            case R.id.linear_one:
                type = getString(R.string.advertisement);
                imageOne.setBackgroundResource(R.drawable.ic_select_right);
                imageTwo.setBackgroundResource(R.drawable.ic_select_normal);
                imageThree.setBackgroundResource(R.drawable.ic_select_normal);
                imageFour.setBackgroundResource(R.drawable.ic_select_normal);
                imageFive.setBackgroundResource(R.drawable.ic_select_normal);
                imageSix.setBackgroundResource(R.drawable.ic_select_normal);
                break;
            case R.id.linear_two:
                type = getString(R.string.pornographic);
                imageOne.setBackgroundResource(R.drawable.ic_select_normal);
                imageTwo.setBackgroundResource(R.drawable.ic_select_right);
                imageThree.setBackgroundResource(R.drawable.ic_select_normal);
                imageFour.setBackgroundResource(R.drawable.ic_select_normal);
                imageFive.setBackgroundResource(R.drawable.ic_select_normal);
                imageSix.setBackgroundResource(R.drawable.ic_select_normal);
                break;
            case R.id.linear_three:
                type = getString(R.string.reactionary);
                imageOne.setBackgroundResource(R.drawable.ic_select_normal);
                imageTwo.setBackgroundResource(R.drawable.ic_select_normal);
                imageThree.setBackgroundResource(R.drawable.ic_select_right);
                imageFour.setBackgroundResource(R.drawable.ic_select_normal);
                imageFive.setBackgroundResource(R.drawable.ic_select_normal);
                imageSix.setBackgroundResource(R.drawable.ic_select_normal);
                break;
            case R.id.linear_four:
                type = getString(R.string.personal_attack);
                imageOne.setBackgroundResource(R.drawable.ic_select_normal);
                imageTwo.setBackgroundResource(R.drawable.ic_select_normal);
                imageThree.setBackgroundResource(R.drawable.ic_select_normal);
                imageFour.setBackgroundResource(R.drawable.ic_select_right);
                imageFive.setBackgroundResource(R.drawable.ic_select_normal);
                imageSix.setBackgroundResource(R.drawable.ic_select_normal);
                break;
            case R.id.linear_five:
                type = getString(R.string.company_infringement);
                imageOne.setBackgroundResource(R.drawable.ic_select_normal);
                imageTwo.setBackgroundResource(R.drawable.ic_select_normal);
                imageThree.setBackgroundResource(R.drawable.ic_select_normal);
                imageFour.setBackgroundResource(R.drawable.ic_select_normal);
                imageFive.setBackgroundResource(R.drawable.ic_select_right);
                imageSix.setBackgroundResource(R.drawable.ic_select_normal);
                break;
            case R.id.linear_six:
                type = getString(R.string.other);
                imageOne.setBackgroundResource(R.drawable.ic_select_normal);
                imageTwo.setBackgroundResource(R.drawable.ic_select_normal);
                imageThree.setBackgroundResource(R.drawable.ic_select_normal);
                imageFour.setBackgroundResource(R.drawable.ic_select_normal);
                imageFive.setBackgroundResource(R.drawable.ic_select_normal);
                imageSix.setBackgroundResource(R.drawable.ic_select_right);
                break;
        }
    }

    /**
     * Called by the presenter after a report; content becomes the dialog title above a fixed
     * handling message.
     */
    @Override
    public void setDialog(String content) {
        builder.setTitle(content)
                .setMessage(R.string.report_handle)
                .setPositiveButton(getString(R.string.ensure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming dismisses the dialog and then leaves the screen; since the
                        // dialog is cancelable, the back key closes it without this handler and
                        // the activity stays open.
                        dialog.dismiss();
                        finishActivity();
                    }
                })
                .setCancelable(true)
                .show();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent at alpha 1 of 255 and offsets rlTitle so the title bar
        // is not drawn under the status bar.
        StatusBarUtil.setTranslucentForImageView(this, 1, rlTitle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the inflated layout; they are null until this call
        // returns.
        ButterKnife.bind(this);
    }
}
