/*
 * A configurable confirm or input dialog whose look is chosen by two string codes: typecontent
 * picks the body (link row, text input, highlighted text, hint row) and typebutton picks one
 * button or a left/right pair. The constructor used fixes status, and status decides where presses
 * go. Under status "0" they go through setIsContent to the DialogButtonTwoBack given to the
 * constructor or to CallBackData's global slot; under status "1" they go to the CancelBackData
 * listener. setTokenFontColor colours parts of the message, and initAnimation with initAnimationTo
 * chains a short scale bounce on the root layout.
 */
package com.tellelia.lansu.need.widget.callback;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellelia.lansu.R;
import com.tellelia.lansu.need.dialog.ThreeYDialog;
import com.torverio.utils.StringUtil;
import com.torverio.utils.Toasts;

public class UnifiedDialog extends ThreeYDialog {



    //层级
    private LinearLayout linearlayout;

    //提示内容
    private TextView tvContent;

    private DialogButtonTwoBack dialogButtonTwoBack;
    private TextView tvButtonTwo;
    private EditText editSearch;

    //样式分类
    private LinearLayout laySearch;
    private LinearLayout llButtonOne;
    private LinearLayout llButtonTwo;

    private LinearLayout layHite;
    private TextView tvContentNum;

    private String typecontent;
    private String typebutton;
    private String titlecontent;
    private String content;
    private DialogModelEntity parameter;
    private String url;
    private String butleftname;
    private String butreftname;
    /**
     * Under "0", confirm presses run setIsContent; under "1", all presses go to CancelBackData.
     * Both constructors overwrite this default.
     */
    private String status="0";
    private LinearLayout llStyleOne;
    private TextView llStyleTwo;
    private Context context;
    private ImageView imgSelect;
    private TextView tvButLeft;
    private TextView tvButRight;

    /*
        按钮类型：0 弹框没有按钮  1 单个按钮  2 两个按钮

        content 内容
        parameter 返回值
        url 链接
        butleftname 左侧按钮文字
        butreftname 右侧按钮文字

     */
    public UnifiedDialog(Context context, String type, String buttontype, String titlecontent, String content,
                         DialogModelEntity parameter, String url, String butleftname, String rebutreftnametName) {
        super(context);
        // This constructor takes no callback, so every button press goes to whatever listener
        // CancelBackData holds.
        this.status="1";
        this.context=context;
        this.typecontent=type;
        this.typebutton=buttontype;
        this.titlecontent=titlecontent;
        this.content=content;
        this.parameter=parameter;
        this.url=url;
        this.butleftname=butleftname;
        this.butreftname=rebutreftnametName;
        setStyle(2);

    }



    public UnifiedDialog(Context context, String type, String buttontype, String titlecontent, String content,
                         DialogModelEntity parameter, String url, String butleftname, String rebutreftnametName, DialogButtonTwoBack buttonTwoBack) {
        super(context);
        // Confirm presses go to buttonTwoBack, or to CallBackData's global slot when it is null.
        this.status="0";
        this.context=context;
        this.typecontent=type;
        this.typebutton=buttontype;
        this.titlecontent=titlecontent;
        this.content=content;
        this.parameter=parameter;
        this.url=url;
        this.butleftname=butleftname;
        this.butreftname=rebutreftnametName;
        this.dialogButtonTwoBack=buttonTwoBack;
        setStyle(2);
    }



    @Override
    protected void initView(View view) {
        linearlayout = (LinearLayout) view.findViewById(R.id.linearlayout);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        llStyleOne = (LinearLayout) view.findViewById(R.id.ll_style_one);
        laySearch = (LinearLayout) view.findViewById(R.id.lay_search);
        editSearch = (EditText) view.findViewById(R.id.edit_search);
        tvContentNum = (TextView) view.findViewById(R.id.tv_content_num);
        layHite = (LinearLayout) view.findViewById(R.id.lay_hite);

        imgSelect = (ImageView) view.findViewById(R.id.img_select);

        llStyleTwo = (TextView) view.findViewById(R.id.ll_style_two);
        llButtonOne = (LinearLayout) view.findViewById(R.id.ll_button_one);
        llButtonTwo = (LinearLayout) view.findViewById(R.id.ll_button_two);

        tvButtonTwo = (TextView) view.findViewById(R.id.tv_button_two);

        tvButLeft = (TextView) view.findViewById(R.id.tv_but_left);
        tvButRight = (TextView) view.findViewById(R.id.tv_but_right);


        // Body codes "0", "3" and "4" show the link row only when url is non-empty, "2" always
        // shows it, and "1" shows the input block; other codes show neither here.
        if (typecontent.equals("0") || typecontent.equals("3") || typecontent.equals("4")) {
            if (!TextUtils.isEmpty(url)) {
                llStyleTwo.setVisibility(View.VISIBLE);
            }
        } else if (typecontent.equals("1")) {
            llStyleOne.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
        } else if(typecontent.equals("2")){
            llStyleTwo.setVisibility(View.VISIBLE);
        }


        if (!TextUtils.isEmpty(content) && !typecontent.equals("3")) {
            tvContent.setText(content);
        }
        // Code "3" renders content with coloured spans; every other code gets plain text.
        if (typecontent.equals("3")) {
            setTokenFontColor(content, tvContent);
        } else {
            tvContent.setText(content);
        }

        // The message's final visibility depends only on whether content is empty, so this step
        // overrides the GONE set for code "1" above.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
        }

        // Button code "1" shows the single button labelled butleftname, and "2" shows the
        // left/right pair; any other code makes neither visible here.
        if (typebutton.equals("1")) {
            llButtonTwo.setVisibility(View.VISIBLE);
            tvButtonTwo.setText(butleftname);
        }else if (typebutton.equals("2")) {
            llButtonOne.setVisibility(View.VISIBLE);
            tvButLeft.setText(butleftname);
            tvButRight.setText(butreftname);
        }


        // With codes "0", "3" and "4", this row is only visible, and so tappable, when url is set.
        llStyleTwo.setOnClickListener(view1 -> {
            if (context!= null) {
                StringUtil.handleUrl(context, url);
            }
        });

        if (typecontent.equals("4")) {
            layHite.setVisibility(View.VISIBLE);
        }else {
            layHite.setVisibility(View.GONE);

        }

       // The counter starts at "0/n" only when a limit n is set; otherwise its text stays as the
       // layout defines it until typing begins.
       if (parameter != null) {
            if (parameter.contentNum> 0){
                tvContentNum.setText("0"+"/"+parameter.contentNum);
            }
        }


        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 没有参数时不做字数统计
                if (parameter == null) {
                    return;
                }
                // An empty field resets the count, so deleting the last character shows e.g. "0/30".
                if (!TextUtils.isEmpty(s.toString())){
                    int contentNum = s.toString().length();
                    // The red limit is contentNum when it is above zero. Typing 51 characters
                    // with contentNum 50 shows "51/50" in red.
                    if (parameter.contentNum > 0 && contentNum > parameter.contentNum){
                        Toasts.toast(getContext(),"字数超过限制");
                        tvContentNum.setText(contentNum+"/"+parameter.contentNum);
                        tvContentNum.setTextColor(Color.parseColor("#F75665"));
                    }else {
                        tvContentNum.setText(contentNum+"/"+parameter.contentNum);
                        tvContentNum.setTextColor(Color.parseColor("#d1d1d1"));
                    }
                } else {
                    tvContentNum.setText("0"+"/"+parameter.contentNum);
                    tvContentNum.setTextColor(Color.parseColor("#d1d1d1"));
                }
            }
            @Override
            public void afterTextChanged(Editable s) {


            }
        });



            // Under status "0", the single button and the right button both run setIsContent,
            // while the left button only dismisses with no callback. Under status "1", the left
            // button fires the cancel callback, the right and single buttons fire the sure
            // callback, and each then dismisses.
            if(status.equals("0")){
                llButtonTwo.setOnClickListener(view12 -> {
                    setIsContent();
                });

                tvButLeft.setOnClickListener(view13 -> {
                dismiss();
                });

                tvButRight.setOnClickListener(view14 -> {
                    setIsContent();
                });
            }else {
                tvButLeft.setOnClickListener(view15 -> {
                    Log.e("--777--","--111--");
                    CancelBackData.doCallBack();
                    dismiss();
                });

                tvButRight.setOnClickListener(view16 -> {
                    CancelBackData.doSureBack();
                    dismiss();
                });

                llButtonTwo.setOnClickListener(view17 -> {
                    CancelBackData.doSureBack();
                    dismiss();
                });
            }



    }

    /**
     * Colours yellow the part of text after parameter.type, up to the first comma or the end, plus
     * the rate after "得". Example: for text "Bonus X5,ok" and type "Bonus ", keyIndex is 0 and end
     * is 8, so span 6..8 colours "X5".
     */
    public void setTokenFontColor(String text, TextView tv) {
        try {

            int end = text.length();
            // parameter and its type must be non-null; otherwise the NullPointerException lands in
            // the catch and plain text is shown.
            String type=parameter.type;
            String contend_id=parameter.dynam_id;
            String andRate=parameter.interest_rate;
            if (text.contains(",")) {
                String s = text.split(",")[0];
                end = s.length();
            }

            // If type does not occur in text, keyIndex is -1 and the span starts at type.length()
            // - 1.
            int keyIndex = text.indexOf(type);
            //先将字符串变为可操作的数据SpannableStringBuilder
            SpannableStringBuilder builder = new SpannableStringBuilder(text);



            ForegroundColorSpan[] colors = new ForegroundColorSpan[]{//设置颜色
                    new ForegroundColorSpan(Color.parseColor("#A79500")),//黄色
                    new ForegroundColorSpan(Color.parseColor("#262626")),//黑色深色
                    new ForegroundColorSpan(Color.BLUE),//深蓝
                    new ForegroundColorSpan(Color.WHITE),//白色
                    new ForegroundColorSpan(Color.BLACK),//黑色
            };




            //字体颜色
            builder.setSpan(CharacterStyle.wrap(colors[0]), keyIndex + type.length(), end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            //利率
            if (!TextUtils.isEmpty(andRate) && !andRate.equals("0.00")) {
                int keyIndex2 = text.indexOf("得");

                // The span covers the rate's length plus two more characters after "得". With "得"
                // at index 10 and rate "1.5", indices 11 up to 16 are coloured.
                builder.setSpan(CharacterStyle.wrap(colors[0]), keyIndex2 + 1, keyIndex2 + String.valueOf(andRate).length() + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            }

            tv.setText(builder);

        } catch (Exception ex) {
            // Any failure, such as an out-of-range span rejected by setSpan, falls back to
            // uncoloured text.
            tv.setText(text);
        }
    }

    /**
     * Confirms the dialog. For body code "1", the typed text must be non-empty and, when
     * contentNum > 0, no longer than contentNum. It is stored in parameter.edContent before the
     * length check, so a rejected text remains there. Other codes skip validation and pass
     * parameter on as it is, even if null.
     */
    public void setIsContent(){
        if (typecontent.equals("1")) {
            if (TextUtils.isEmpty(editSearch.getText().toString())) {
                Toasts.toast(getContext(), R.string.cotent_empty_not_permitted);
                return;
            }
            // Input dialogs always deliver a non-null entity, creating an empty one when none was
            // passed.
            if (parameter == null) {
                parameter = new DialogModelEntity();
            }

            parameter.edContent = editSearch.getText().toString();
            // The contentNum-character block applies only when contentNum > 0; otherwise any
            // length is accepted.
            if (parameter.contentNum> 0){
                if (editSearch.getText().toString().length() > parameter.contentNum) {
                    Toasts.toast(getContext(),"字数超过限制");
                    return;
                }
            }

            // The per-dialog callback takes precedence: constructing CallBackData stores it in a
            // static slot that doCallBackto then reads. Without one, the listener registered
            // globally in CallBackData receives the entity.
            if (dialogButtonTwoBack != null){
                CallBackData callBackData = new CallBackData(dialogButtonTwoBack);
                callBackData.doCallBackto(parameter);
            }else {
                CallBackData.doCallBack(parameter);
            }
            dismiss();
        }else {
            if (dialogButtonTwoBack != null){
                CallBackData callBackData = new CallBackData(dialogButtonTwoBack);
                callBackData.doCallBackto(parameter);
            }else {
                CallBackData.doCallBack(parameter);
            }
            dismiss();
        }
    }

    /**
     * Scale range and step counter shared by the two animation methods. They are never reset, so a
     * second initAnimation call starts from the values the first sequence left: 1.0 to 1.2 with
     * animStep at 3.
     */
    float scaleStart = 0.1f;
    float scaleEnd = 1.0f;
    int animStep = 1;

    /**
     * Traced from the initial values, the steps run 0.1→1.0, 1.0→1.2, 1.2→0.9, 1.0→1.2, 0.9→1.0,
     * 1.0→1.2, each lasting 100 ms, until animStep reaches 3 and stops the chain. Each end of this
     * animation resets the range to 1.0/1.2, so the range set in initAnimationTo only shapes the
     * next initAnimation step.
     */
    public void initAnimation() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(scaleStart, scaleEnd, scaleStart, scaleEnd, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(100);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                scaleStart = 1.0f;
                scaleEnd = 1.2f;
                // The root layout becomes visible only after the first grow step.
                linearlayout.setVisibility(View.VISIBLE);
                initAnimationTo();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        linearlayout.startAnimation(scaleAnimation);
    }


    public void initAnimationTo() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(scaleStart, scaleEnd, scaleStart, scaleEnd, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(100);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // animStep counts finished initAnimationTo steps: values 1 and 2 choose the next
                // range for initAnimation, and 3 ends the bounce.
                if (animStep < 3) {

                    if (animStep == 1) {
                        scaleStart = 1.2f;
                        scaleEnd = 0.9f;
                    }
                    if (animStep == 2) {
                        scaleStart = 0.9f;
                        scaleEnd = 1.0f;
                    }
                    initAnimation();
                    animStep++;
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        linearlayout.startAnimation(scaleAnimation);
    }



    @Override
    public int provideLayoutId() {
        return R.layout.unified_dialog;
    }


}
