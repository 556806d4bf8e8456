/*
 * Fills the header of a post's detail page from a Condition: avatar, name, time, position, text,
 * an image grid or a video cover, and the like/share bar held by DynamicFunctionView. setData does
 * all the binding and wires the click handlers. It ends by calling setShare with the text it
 * built, so sharing uses the same content shown on screen. Like and share taps go through a
 * ConditionDetailPresenter, and their counters are updated in place by parsing the number already
 * on screen rather than by reloading the post.
 */
package com.tellelia.lansu.ui.widget;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.other.OnClickableSpanListener;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.tellelia.lansu.R;
import com.tellelia.lansu.SpManage;
import com.tellelia.lansu.ui.activity.PersonsConditionActivity;
import com.tellelia.lansu.ui.activity.TaConditionActivity;
import com.tellelia.lansu.ui.activity.VideoPlayActivity;
import com.tellelia.lansu.ui.mvp.model.Condition;
import com.tellelia.lansu.ui.mvp.presenter.ConditionDetailPresenter;
import com.tellelia.lansu.ui.widget.dialog.OneKeyDialogLeaflet;
import com.tellelia.lansu.ui.widget.nine.NineGridTestLayout;
import com.tellelia.lansu.wechat.WeChatUtil;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.BaseView;
import com.torverio.utils.BUN;
import com.torverio.utils.Msg;
import com.torverio.utils.RxBus;
import com.torverio.utils.SPUtil;
import com.torverio.utils.Toasts;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.widget.baseview.BaseLinearLayout;
import com.torverio.widget.shapview.CircleImageView;

/**
 * 帖子详情头布局
 */

public class HeaderConditoin extends BaseLinearLayout {
    /**
     * Set only when the inflating context implements BaseView, otherwise null. The talk_name
     * branches of setData and the toasts in setShare read strings through it, so this header must
     * live in such a context.
     */
    private BaseView view;
    DynamicFunctionView dynamicFunction;
    private CircleImageView imgAvatar;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvPosition;
    private TextView tvContent;
    private ImageView imageBottom;
    private NineGridTestLayout layoutNineGrid;
    private ArticleAndCommentDetialsNoDataView noData;
    private ConditionVideoView conditionvideo;
    private String userId;
    /**
     * Only setShare's click handler reads this field, so setPresenter must be called before the
     * share button is tapped. setData's like handler uses its own presenter parameter instead, so
     * both must be supplied.
     */
    ConditionDetailPresenter presenter;

    public HeaderConditoin(Context context) {
        this(context, null);
    }

    public HeaderConditoin(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderConditoin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseView) {
            view = (BaseView) context;
        }
        // Inflates into this layout itself, which is why the findViewById calls below resolve the
        // header's children.
        inflate(context, R.layout.header_condition_detail, this);
        imgAvatar = (CircleImageView) findViewById(R.id.img_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvTime = (TextView) findViewById(R.id.tv_time);

        tvPosition = (TextView) findViewById(R.id.tv_position);
        tvContent = (TextView) findViewById(R.id.tv_content);
        imageBottom = (ImageView) findViewById(R.id.image_bottom);
        layoutNineGrid = (NineGridTestLayout) findViewById(R.id.layout_nine_grid);
        conditionvideo = (ConditionVideoView) findViewById(R.id.condition_video);
        dynamicFunction = (DynamicFunctionView) findViewById(R.id.dynamic_function);
        noData = (ArticleAndCommentDetialsNoDataView) findViewById(R.id.no_data);
    }

    public void setPresenter(ConditionDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The context parameter is the activity to finish after an avatar tap. Passing null keeps the
     * detail page open.
     */
    public void setData(final Condition conditionInfo, ConditionDetailPresenter presenter, final Context context) {

        GlideUtils.lImg(getContext(), conditionInfo.user_avatar, imgAvatar, true);
        tvName.setText(conditionInfo.name);
        tvTime.setText(conditionInfo.time);
        // An empty position leaves the TextView with whatever text the layout or an earlier bind
        // gave it.
        if (!TextUtils.isEmpty(conditionInfo.position)) {
            tvPosition.setText(conditionInfo.position);
        }
        userId = SPUtil.getString(SpManage.USER_ID);
        // Plain text later handed to setShare. It stays empty when there is neither a talk name
        // nor content.
        String contents = "";
        if (!TextUtils.isEmpty(conditionInfo.talk_name) && !TextUtils.isEmpty(conditionInfo.content)) {
            // The talk name is wrapped on both sides by the well_no string, coloured, and placed
            // before the content. The click listener is attached through SimplifySpan's clickable
            // unit.
            SpecialTextUnit specialTextUnit = new SpecialTextUnit(view.getContext().getString(R.string.well_no) + conditionInfo.talk_name + view.getContext().getString(R.string.well_no))
                    .setTextColor(Color.parseColor("#ff6977"))
                    .setClickableUnit(new SpecialClickableUnit(tvContent, new OnClickableSpanListener() {
                        @Override
                        public void onClick(TextView tv, String clickableText) {

                        }
                    }));
            SpannableStringBuilder build = new SimplifySpanBuild().append(specialTextUnit)
                    .append(conditionInfo.content).build();
            // toString keeps only the characters of the spannable, so the shared text loses the
            // colour but keeps the wrapped talk name.
            contents = build.toString();
            tvContent.setText(build);
        } else if (!TextUtils.isEmpty(conditionInfo.content)) {
            contents = conditionInfo.content;
            tvContent.setText(conditionInfo.content);
        } else if (!TextUtils.isEmpty(conditionInfo.talk_name)) {
            SpecialTextUnit specialTextUnit = new SpecialTextUnit(view.getContext().getString(R.string.well_no) + conditionInfo.talk_name + view.getContext().getString(R.string.well_no))
                    .setTextColor(Color.parseColor("#ff6977"))
                    .setClickableUnit(new SpecialClickableUnit(tvContent, new OnClickableSpanListener() {
                        @Override
                        public void onClick(TextView tv, String clickableText) {

                        }
                    }));
            SpannableStringBuilder build = new SimplifySpanBuild().append(specialTextUnit)
                    .build();
            contents = build.toString();
            tvContent.setText(build);
        } else {
            // With no talk name and no content the text view is hidden, and setShare receives an
            // empty string.
            tvContent.setVisibility(GONE);
        }

        // The grid appears only for affix_type "1" with at least one image. affix_type must not be
        // null here, because equals is called on it.
        if (conditionInfo.images != null && conditionInfo.images.size() > 0 && conditionInfo.affix_type.equals("1")) {
            layoutNineGrid.setVisibility(VISIBLE);
            layoutNineGrid.setIsShowAll(false);
            layoutNineGrid.setUrlList(conditionInfo.images);
            layoutNineGrid.setVisibility(VISIBLE);
        } else {
            layoutNineGrid.setVisibility(GONE);
        }
        // For affix_type "2" the grid is hidden again even when images exist, and the first image
        // serves as the video cover.
        if (conditionInfo.affix_type.equals("2")) {
            conditionvideo.setVisibility(VISIBLE);
            layoutNineGrid.setVisibility(GONE);
            // A null list, an empty list (whose toString is "[]") and any other size-zero case all
            // give the video view a null cover.
            if (conditionInfo.images == null) {
                conditionvideo.setData(null, getContext());
            } else if (conditionInfo.images.toString().equals("[]")) {
                conditionvideo.setData(null, getContext());
            } else if (conditionInfo.images.size() > 0) {
                conditionvideo.setData(conditionInfo.images.get(0), getContext());
            } else {
                conditionvideo.setData(null, getContext());
            }
            Context con = getContext();
            conditionvideo.getFrameLayout().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The player gets the cover under "imagesurl", or an empty string when there
                    // are no images, and the video address from affix under "url".
                    if (conditionInfo.images != null && conditionInfo.images.size() > 0) {
                        UiSwitch.bundle(con, VideoPlayActivity.class, new BUN().putString("imagesurl", conditionInfo.images.get(0)).putString("url", conditionInfo.affix).ok());
                    } else {
                        UiSwitch.bundle(con, VideoPlayActivity.class, new BUN().putString("imagesurl", "").putString("url", conditionInfo.affix).ok());
                    }
                }
            });
        } else {
            conditionvideo.setVisibility(GONE);
        }


        dynamicFunction.setData(conditionInfo);


        // userId is re-read from SPUtil on every tap and must not be null. For the viewer's own
        // post the tap opens PersonsConditionActivity with type "3" for a result with request code
        // 2201. For anyone else it opens TaConditionActivity with the poster's user_id and type
        // "2".
        imgAvatar.setOnClickListener(view -> {
            userId = SPUtil.getString(SpManage.USER_ID);
            if (userId.equals(conditionInfo.user_id)) {
                UiSwitch.bundleRes((Activity) getContext(), PersonsConditionActivity.class, new BUN().putString("type", "3").ok(), 2201);
            } else {
                UiSwitch.bundle(getContext(), TaConditionActivity.class, new BUN().putString("user_id", conditionInfo.user_id).putString("type", "2").ok());
            }
            // The finish runs after the new screen is started, so the detail page is closed behind
            // it. It requires the context to be an Activity.
            if (context != null) {
                ((Activity) context).finish();
            }
        });

        dynamicFunction.getLinearLike().setOnClickListener(view -> {

            // The direction comes from the response message: the unlike text decrements, anything
            // else increments. For example "5" becomes "4" on unlike, "1" becomes 0 and is shown
            // blank, and a blank counter becomes "1" on like. On unlike a blank counter stays
            // blank and only the icon changes. The counter text must be digits for parseInt.
            presenter.setLike(conditionInfo.twitter_id, new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {
                    if (res.getMsg().equals("取消点赞")) {
                        if (!TextUtils.isEmpty(dynamicFunction.getTvLikeNum().getText().toString())) {
                            int i = Integer.parseInt(dynamicFunction.getTvLikeNum().getText().toString()) - 1;
                            if (i == 0) {
                                dynamicFunction.getTvLikeNum().setText("");
                            } else {
                                dynamicFunction.getTvLikeNum().setText("" + i);
                            }
                        }
                        dynamicFunction.getImgLike().setImageResource(R.drawable.ic_dynamic_like_normal);
                    } else {
                        if (!TextUtils.isEmpty(dynamicFunction.getTvLikeNum().getText().toString())) {
                            int i = Integer.parseInt(dynamicFunction.getTvLikeNum().getText().toString());
                            dynamicFunction.getTvLikeNum().setText("" + (i + 1));
                        } else {
                            dynamicFunction.getTvLikeNum().setText("1");
                        }
                        dynamicFunction.getImgLike().setImageResource(R.drawable.ic_dynamic_like_click);
                    }
                    return false;
                }
            });
        });
        // Runs last so that the share handler receives the final contents string.
        setShare(conditionInfo, contents);
    }

    /**
     * Binds the share button. Every tap reports the share to the presenter before branching on
     * type. The count goes up only on status 1, and a blank counter counts as zero, so it
     * becomes "1".
     */
    public void setShare(Condition item, String tvContent) {

        dynamicFunction.getLinearShare().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.setShare(item.twitter_id, new OnAcceptResListener() {
                    @Override
                    public boolean onResAccept(Res res) {
                        // Same approach as the like counter. For example "3" becomes "4", and
                        // nothing changes when the response is not ok.
                        if (res.isOk() && !TextUtils.isEmpty(dynamicFunction.getTvShareNum().getText().toString())) {
                            dynamicFunction.getTvShareNum().setText("" + (Integer.parseInt(dynamicFunction.getTvShareNum().getText().toString()) + 1));
                        } else if (res.isOk()) {
                            dynamicFunction.getTvShareNum().setText("1");
                        }
                        return false;
                    }
                });
                // The share report above is sent before this branch, so it goes out even when
                // WeChat is not available.
                if (item.affix_type.equals("2")) {
                    if (WeChatUtil.isWeixinAvilible(getContext())) {
                        // Stays null when there are no images, and is then passed as the share
                        // thumbnail.
                        String mTestImage = null;
                        if (item.images != null && item.images.size() > 0) {
                            mTestImage = item.images.get(0);
                        }
                        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        // The trimmed text is copied to the clipboard because the WeChat video
                        // share only carries the link. The toast tells the user to paste the text.
                        clipboard.setText(tvContent.trim());
                        WeChatUtil.setShow(getContext(), "2", item.affix, getContext().getString(R.string.video), tvContent, "1", mTestImage);
                        Toasts.toast(getContext(), HeaderConditoin.this.view.getContext().getString(R.string.press_and_paste_the_content_to_forward));
                        // Posts an event with code 2046 and the post id to any RxBus subscribers.
                        RxBus.getDefault().post(new Msg(2046, item.twitter_id, 0));
                    } else {
                        Toasts.toast(getContext(), HeaderConditoin.this.view.getContext().getString(R.string.version_low));
                    }
                } else {
                    if (getContext() != null) {
                        // Other affix types open a share dialog with the text, images, affix,
                        // type, post id and zhuanfa_num. The context must be an AppCompatActivity
                        // for the cast.
                        OneKeyDialogLeaflet dialog = new OneKeyDialogLeaflet((AppCompatActivity) getContext(), tvContent, item.images, item.affix, item.affix_type, null, 0, item.twitter_id, item.zhuanfa_num, "6");
                        dialog.show();
                    }
                }
            }
        });
    }

    /**
     * Despite the name, returns the bottom ImageView, not a TextView.
     */
    public ImageView getTvFriend() {
        return imageBottom;
    }

    public DynamicFunctionView getDynamicFunction() {
        return dynamicFunction;
    }

    public ArticleAndCommentDetialsNoDataView getNoData() {
        return noData;
    }
}
