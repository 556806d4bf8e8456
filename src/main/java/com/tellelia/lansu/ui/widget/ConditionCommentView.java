/*
 * Shows up to three comments under a post, each row with an avatar, a name, the comment text and a
 * time, plus a link to the full comment list when exactly three comments are given. setTextInfo
 * fills the texts, decides which rows are visible and attaches click handlers, while setData loads
 * the avatars or hides the whole widget when there are no comments; both read the same
 * comment_list indexes 0 to 2, so a caller calls both for one post. The logged-in user id is read
 * once at construction and checked on each row tap to pick which profile screen opens.
 */
package com.tellelia.lansu.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellelia.lansu.R;
import com.tellelia.lansu.SpManage;
import com.tellelia.lansu.ui.activity.ConditionDetailActivity;
import com.tellelia.lansu.ui.activity.PersonsConditionActivity;
import com.tellelia.lansu.ui.activity.TaConditionActivity;
import com.tellelia.lansu.ui.mvp.model.Condition;
import com.umeng.analytics.MobclickAgent;
import com.torverio.common.mvp.BaseView;
import com.torverio.utils.BUN;
import com.torverio.utils.SPUtil;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.widget.LineView;
import com.torverio.widget.shapview.CircleImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class ConditionCommentView extends AutoLinearLayout {
    private TextView tvCommentMore;
    private CircleImageView imageCommitAvator;
    private TextView tvCommentOnename;
    private TextView tvCommentOnecontent;
    private TextView tvCommitoneTime;
    private LinearLayout linearOne;
    private CircleImageView imageCommittwoAvator;
    private TextView tvCommentTwoname;
    private TextView tvCommentTwocontent;
    private TextView tvCommittwoTime;
    private LinearLayout linearTwo;
    private CircleImageView imageCommitthreeAvator;
    private TextView tvCommentThreename;
    private TextView tvCommentThreecontent;
    private TextView tvCommitthreeTime;
    private LinearLayout linearThree;
    /**
     * Set only when the Context implements BaseView. setTextInfo and initTextData read string
     * resources through it, so hosting this widget in any other Context leaves it null and those
     * calls depend on it being set.
     */
    private BaseView view;
    private ImageView item_itemlevel;
    private ImageView item_itemlevel1;
    private ImageView item_itemlevel2;
    private LineView lineCourse;
    /**
     * Only assigned in init, so this instance keeps the id that was stored when it was built; a
     * login change after that is not seen by its click handlers.
     */
    private String userId = "";

    public ConditionCommentView(Context mContext, AttributeSet attrs, int defStyle) {
        super(mContext, attrs, defStyle);
        init(mContext, attrs, defStyle);
    }

    public ConditionCommentView(Context mContext) {
        this(mContext, null);
    }

    public ConditionCommentView(Context mContext, AttributeSet attrs) {
        this(mContext, attrs, 0);
    }

    /**
     * The layout is inflated into this view first because every findViewById below searches the
     * children that inflate has just added.
     */
    private void init(Context mContext, AttributeSet attrs, int defStyle) {
        if (mContext instanceof BaseView) view = (BaseView) mContext;
        inflate(mContext, R.layout.widget_condition_comment, this);

        linearOne = (LinearLayout) findViewById(R.id.linear_one);
        item_itemlevel = (ImageView) findViewById(R.id.item_itemlevel);
        item_itemlevel1 = (ImageView) findViewById(R.id.item_itemlevel1);
        item_itemlevel2 = (ImageView) findViewById(R.id.item_itemlevel2);
        imageCommitAvator = (CircleImageView) findViewById(R.id.image_commit_avator);
        tvCommentOnename = (TextView) findViewById(R.id.tv_comment_onename);
        tvCommentOnecontent = (TextView) findViewById(R.id.tv_comment_onecontent);
        tvCommitoneTime = (TextView) findViewById(R.id.tv_commitone_time);
        linearTwo = (LinearLayout) findViewById(R.id.linear_two);
        imageCommittwoAvator = (CircleImageView) findViewById(R.id.image_committwo_avator);
        tvCommentTwoname = (TextView) findViewById(R.id.tv_comment_twoname);
        tvCommentTwocontent = (TextView) findViewById(R.id.tv_comment_twocontent);
        tvCommittwoTime = (TextView) findViewById(R.id.tv_committwo_time);
        linearThree = (LinearLayout) findViewById(R.id.linear_three);
        imageCommitthreeAvator = (CircleImageView) findViewById(R.id.image_committhree_avator);
        tvCommentThreename = (TextView) findViewById(R.id.tv_comment_threename);
        tvCommentThreecontent = (TextView) findViewById(R.id.tv_comment_threecontent);
        tvCommitthreeTime = (TextView) findViewById(R.id.tv_committhree_time);
        tvCommentMore = (TextView) findViewById(R.id.tv_comment_more);
        lineCourse = (LineView) findViewById(R.id.line_course);
        userId = SPUtil.getString(SpManage.USER_ID);
    }

    /**
     * The row count follows the list size; for example a two-item list hides all rows, then shows
     * rows one and two, wires their taps and fills their texts, leaving row three and the more
     * link hidden.
     */
    public void setTextInfo(Condition mInfo) {
        // A null or empty list returns without touching any view here; hiding the widget in that
        // case is done by setData.
        if (mInfo.comment_list != null && mInfo.comment_list.size() > 0) {
            if (mInfo.comment_list.size() > 0) {
                int size = mInfo.comment_list.size();
                if (size == 1) {
                    // Resetting every row and the more link to GONE first ensures rows made
                    // visible by an earlier call for a longer list do not stay on screen.
                    initVisibility();
                    linearOne.setVisibility(View.VISIBLE);
                    initListener(mInfo, 0, linearOne);
                    initTextData(mInfo, 0, tvCommentOnename, tvCommentOnecontent, item_itemlevel, tvCommitoneTime);
                } else if (size == 2) {
                    initVisibility();
                    linearOne.setVisibility(View.VISIBLE);
                    linearTwo.setVisibility(View.VISIBLE);
                    initListener(mInfo, 0, linearOne);
                    initListener(mInfo, 1, linearTwo);
                    initTextData(mInfo, 0, tvCommentOnename, tvCommentOnecontent, item_itemlevel, tvCommitoneTime);
                    initTextData(mInfo, 1, tvCommentTwoname, tvCommentTwocontent, item_itemlevel1, tvCommittwoTime);
                } else if (size == 3) {
                    initVisibility();
                    linearOne.setVisibility(View.VISIBLE);
                    linearTwo.setVisibility(View.VISIBLE);
                    linearThree.setVisibility(View.VISIBLE);
                    initListener(mInfo, 0, linearOne);
                    initListener(mInfo, 1, linearTwo);
                    initListener(mInfo, 2, linearThree);
                    initTextData(mInfo, 0, tvCommentOnename, tvCommentOnecontent, item_itemlevel, tvCommitoneTime);
                    initTextData(mInfo, 1, tvCommentTwoname, tvCommentTwocontent, item_itemlevel1, tvCommittwoTime);
                    initTextData(mInfo, 2, tvCommentThreename, tvCommentThreecontent, item_itemlevel2, tvCommitthreeTime);
                    tvCommentMore.setVisibility(View.VISIBLE);
                    // The label is the localized prefix followed directly by mInfo.comment, with
                    // no separator added.
                    tvCommentMore.setText(view.getContext().getString(R.string.click_to_view_all_comments) + mInfo.comment);
                    // The lambda parameter named view shadows the BaseView field; the detail
                    // screen receives the post's twitter_id under the key "twitter_id".
                    tvCommentMore.setOnClickListener(view -> {
                        UiSwitch.bundle(getContext(), ConditionDetailActivity.class, new BUN().putString("twitter_id", mInfo.twitter_id).ok());
                    });
                }
            }
        }
    }

    /**
     * A comment with a non-empty f_user_name is shown as a reply with the target name coloured;
     * otherwise the plain comment text is shown. The level ImageView argument is accepted but not
     * changed here.
     */
    private void initTextData(Condition mInfo, int position, TextView tvCommentOnename, TextView tvCommentOnecontent, ImageView item_itemlevel, TextView tvCommitoneTime) {


        if (!TextUtils.isEmpty(mInfo.comment_list.get(position).f_user_name)) {
            tvCommentOnename.setText(mInfo.comment_list.get(position).name);
            // The content becomes the reply prefix, then the target name, a colon and the comment
            // text, all in one spannable string.
            SpannableStringBuilder ltte = new SpannableStringBuilder(view.getContext().getString(R.string.reply) + mInfo.comment_list.get(position).f_user_name + ":" + mInfo.comment_list.get(position).comment);
            // highlight the replied-to name that follows the reply prefix
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#5688a8"));
            // The span runs from index 2 to 2 plus the name length, so it lands on the name only
            // when the reply prefix is two characters long; with the name "Ann" it colours
            // characters 2 to 5. EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge
            // uncoloured.
            ltte.setSpan(colorSpan, 2, mInfo.comment_list.get(position).f_user_name.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCommentOnecontent.setText(ltte);
            tvCommitoneTime.setText(mInfo.comment_list.get(position).time);
        } else {
            tvCommentOnename.setText(mInfo.comment_list.get(position).name);
            tvCommentOnecontent.setText(mInfo.comment_list.get(position).comment);
            tvCommitoneTime.setText(mInfo.comment_list.get(position).time);
        }
    }

    /**
     * Loads only the avatars and leaves all text to setTextInfo. A null or empty list hides the
     * whole widget, and nothing in this class makes it visible again, so a later call with
     * comments relies on the caller restoring visibility.
     */
    public void setData(Condition mInfo) {
        if (mInfo.comment_list !=null&& mInfo.comment_list.size()>0){
            if (mInfo.comment_list.size() > 0) {
                int size = mInfo.comment_list.size();
                if (size == 1) {
                    initData(mInfo, 0, imageCommitAvator);
                } else if (size == 2) {
                    initData(mInfo, 0, imageCommitAvator);
                    initData(mInfo, 1, imageCommittwoAvator);
                } else if (size == 3) {
                    initData(mInfo, 0, imageCommitAvator);
                    initData(mInfo, 1, imageCommittwoAvator);
                    initData(mInfo, 2, imageCommitthreeAvator);
                }
            }
        }else {
            // GONE also removes the widget's space from the parent layout, unlike INVISIBLE.
            this.setVisibility(View.GONE);
        }

    }

    /**
     * The check compares the commenter's user_id with the logged-in id. On a
     * match, the own-posts screen opens with type "3"; otherwise the commenter's page opens.
     */
    private void initListener(Condition mInfo, int position, LinearLayout linearLayout) {
        // The handler keeps mInfo and position and reads comment_list when tapped, so the entry it
        // uses is whatever sits at that index at tap time.
        linearLayout.setOnClickListener(view -> {
            if (TextUtils.equals(mInfo.comment_list.get(position).user_id, userId)) {
                UiSwitch.bundle(getContext(), PersonsConditionActivity.class, new BUN().putString("type", "3").ok());
            } else {
                // The analytics event is logged only for taps that open another user's page, not
                // for taps on the user's own comments.
                MobclickAgent.onEvent(getContext(), "Need_Dynamic4");
                UiSwitch.bundle(getContext(), TaConditionActivity.class, new BUN().putString("user_id", mInfo.comment_list.get(position).user_id).ok());
            }
        });
    }

    /**
     * The avatar URL goes straight to the Glide helper; an empty URL is passed through as is, with
     * no fallback image set here.
     */
    private void initData(Condition mInfo, int position, ImageView image) {
        GlideUtils.lImg(getContext(),mInfo.comment_list.get(position).user_avatar, image, true);

    }

    private void initDataThree(Condition mInfo, int position, TextView tvCommentOnename, TextView tvCommentOnecontent, ImageView image, ImageView item_itemlevel, TextView tvCommitoneTime) {
        if (mInfo.comment_list.get(position).f_user_name != null && !TextUtils.isEmpty(mInfo.comment_list.get(position).f_user_name)) {
            tvCommentOnename.setText(mInfo.comment_list.get(position).name);

            SpannableStringBuilder ltte = new SpannableStringBuilder(view.getContext().getString(R.string.reply) + mInfo.comment_list.get(position).f_user_name + ":" + mInfo.comment_list.get(position).comment);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#5688a8"));
            ltte.setSpan(colorSpan, 2, mInfo.comment_list.get(position).f_user_name.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCommentOnecontent.setText(ltte);

            if (TextUtils.isEmpty(mInfo.comment_list.get(position).user_avatar)) {
                image.setBackgroundResource(R.drawable.ic_default_avatar);
            } else {
                GlideUtils.lImg(getContext(),mInfo.comment_list.get(position).user_avatar, image, null, true);
            }
            tvCommitoneTime.setText(mInfo.comment_list.get(position).time);
        } else {
            tvCommentOnename.setText(mInfo.comment_list.get(position).name);
            tvCommentOnecontent.setText(mInfo.comment_list.get(position).comment);
            if (TextUtils.isEmpty(mInfo.comment_list.get(position).user_avatar)) {
                image.setBackgroundResource(R.drawable.ic_default_avatar);
            } else {
                GlideUtils.lImg(getContext(),mInfo.comment_list.get(position).user_avatar, image, null, true);
            }
            tvCommitoneTime.setText(mInfo.comment_list.get(position).time);
        }
    }

    private void initContent() {
        tvCommentMore.setText("");
    }

    /**
     * Hides all three rows and the more link; the size branches in setTextInfo then show only the
     * ones they fill.
     */
    private void initVisibility() {
        linearOne.setVisibility(View.GONE);
        linearTwo.setVisibility(View.GONE);
        linearThree.setVisibility(View.GONE);
        tvCommentMore.setVisibility(View.GONE);

    }
}
