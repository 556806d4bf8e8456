/*
 * Implements a feed entry's action bar, showing like, comment and share counts and reacting to
 * taps on its like and share areas. Each public setData overload serves one list screen's
 * presenter and adapter pair and runs the same steps: setNumData fills the counts, a setLike
 * variant sets the heart icon and wires the like tap, and setShare wires the share tap. A like tap
 * calls the presenter first; only in its callback is the shared Condition object changed in place
 * and the adapter told the row position. The single-argument setData only refreshes counts and
 * icon without touching listeners.
 */
package com.tellelia.lansu.ui.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.adapter.DynamicShowAdapter;
import com.tellelia.lansu.ui.adapter.HomeNotesAdapter;
import com.tellelia.lansu.ui.adapter.LabelConditionAdapter;
import com.tellelia.lansu.ui.adapter.PersonsConditionAdapter;
import com.tellelia.lansu.ui.adapter.TaConditionAdapter;
import com.tellelia.lansu.ui.mvp.model.Condition;
import com.tellelia.lansu.ui.mvp.presenter.ConditoinsPresenter;
import com.tellelia.lansu.ui.mvp.presenter.DynamicShowPresenter;
import com.tellelia.lansu.ui.mvp.presenter.HomePresenter;
import com.tellelia.lansu.ui.mvp.presenter.PersonsConditionPresenter;
import com.tellelia.lansu.ui.mvp.presenter.TaConditionPresenter;
import com.tellelia.lansu.ui.widget.dialog.OneKeyDialogLeaflet;
import com.tellelia.lansu.ui.widget.dialog.ShareImgDialog;
import com.tellelia.lansu.wechat.WeChatUtil;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.BaseView;
import com.torverio.utils.Toasts;

public class DynamicFunctionView extends LinearLayout {

    /**
     * Holds the hosting context only when that context implements BaseView; otherwise it stays
     * null.
     */
    private BaseView view;
    private LinearLayout linearLike;
    private ImageView imgLike;
    private TextView tvLikeNum;
    private LinearLayout linearComment;
    private TextView tvCommentNum;
    private LinearLayout linearShare;
    private TextView tvShareNum;

    public DynamicFunctionView(@NonNull Context context) {
        this(context, null);
    }

    public DynamicFunctionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicFunctionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * The layout must be inflated into this view before the findViewById lookups, since every
     * child looked up here comes from that layout.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseView) {
            this.view = (BaseView) context;
        }
        inflate(context, R.layout.widget_dynamic_function_view, this);
        linearLike = findViewById(R.id.linear_like);
        imgLike = findViewById(R.id.img_like);
        tvLikeNum = findViewById(R.id.tv_like_num);
        linearComment = findViewById(R.id.linear_comment);
        tvCommentNum = findViewById(R.id.tv_comment_num);
        linearShare = findViewById(R.id.linear_share);
        tvShareNum = findViewById(R.id.tv_share_num);
    }

    /**
     * Binding order for the dynamic-show list: counts, then the like listener tied to this
     * presenter and adapter, then the share listener with type "2" and the entry's repost count as
     * share number.
     */
    public void setData(final Condition condition, final int position, @NonNull final DynamicShowPresenter presenter, String pictureUrl, String title, @NonNull final DynamicShowAdapter adapter) {
        setNumData(condition.likes, condition.comment, condition.zhuanfa_num);
        setLike(condition, presenter, adapter, position);
        setShare(condition, position, pictureUrl, title, "2", condition.zhuanfa_num);
    }

    /**
     * The home notes list binds the same way; setOnClickListener replaces any earlier listener, so
     * rebinding a recycled view points both taps at the new condition and position.
     */
    public void setData(final Condition condition, final int position, @NonNull final HomePresenter presenter, String pictureUrl, String title, @NonNull final HomeNotesAdapter adapter) {
        setNumData(condition.likes, condition.comment, condition.zhuanfa_num);
        setLike(condition, presenter, adapter, position);
        setShare(condition, position, pictureUrl, title, "2", condition.zhuanfa_num);
    }

    /**
     * The icon reflects is_like as it is now (1 means liked, any other value means not liked);
     * counts and is_like change only after the presenter answers through the callback.
     */
    public void setLike(final Condition condition, @NonNull final HomePresenter presenter, @NonNull final HomeNotesAdapter adapter, final int position) {
        if (condition.is_like == 1)
            imgLike.setImageResource(R.drawable.ic_dynamic_like_click);
        else
            imgLike.setImageResource(R.drawable.ic_dynamic_like_normal);
        // Inside this lambda the parameter named view is the tapped area, not the BaseView field.
        linearLike.setOnClickListener(view -> {
            presenter.setLike(condition.twitter_id, new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {
                    // Un-liking lowers the stored count by one: is_like 1 with likes "5" becomes
                    // likes "4" and is_like 0.
                    if (condition.is_like == 1) {//点过赞，点为取消点赞
                        int num = Integer.parseInt(condition.likes);
                        condition.likes = String.valueOf(num - 1);
                        condition.is_like = 0;
                    } else {//未点赞，点为点赞
                        // An empty or null count is treated as zero, so liking gives "1";
                        // otherwise likes "4" becomes "5" and is_like becomes 1.
                        if (TextUtils.isEmpty(condition.likes)) {
                            condition.likes = "1";
                        } else {
                            condition.likes = String.valueOf(Integer.parseInt(condition.likes) + 1);
                        }
                        condition.is_like = 1;
                    }
                    // The condition was changed in place, so passing only the position lets the
                    // adapter redraw the row from the updated data; this method does not touch the
                    // icon or count views itself.
                    adapter.notiItemChanged(position);
                    return false;
                }
            });
        });
    }

    /**
     * 设置点赞
     * 更新点赞数
     */
    public void setLike(final Condition condition, @NonNull final DynamicShowPresenter presenter, @NonNull final DynamicShowAdapter adapter, final int position) {
        // The dynamic-show variant behaves like the home one; only the presenter and adapter types
        // differ.
        if (condition.is_like == 1)
            imgLike.setImageResource(R.drawable.ic_dynamic_like_click);
        else
            imgLike.setImageResource(R.drawable.ic_dynamic_like_normal);
        linearLike.setOnClickListener(view -> {
            presenter.setLike(condition.twitter_id, new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {
                    if (condition.is_like == 1) {//点过赞，点为取消点赞
                        int num = Integer.parseInt(condition.likes);
                        condition.likes = String.valueOf(num - 1);
                        condition.is_like = 0;
                    } else {//未点赞，点为点赞
                        if (TextUtils.isEmpty(condition.likes)) {
                            condition.likes = "1";
                        } else {
                            condition.likes = String.valueOf(Integer.parseInt(condition.likes) + 1);
                        }
                        condition.is_like = 1;
                    }
                    // Same row refresh as the other variants, using the dynamic-show adapter.
                    adapter.notiItemChanged(position);
                    return false;
                }
            });
        });
    }

    /**
     * 设置分享
     */
    private void setShare(final Condition condition, int position, String pictureUrl, String title, String type, String shareNum) {
        // The listener keeps the condition, picture URL, title and position it was given at bind
        // time.
        linearShare.setOnClickListener(view -> {
            // Entries whose affix_type is "2" take the WeChat route and return early; every other
            // type opens OneKeyDialogLeaflet.
            if (condition.affix_type.equals("2")) {
                if (WeChatUtil.isWeixinAvilible(getContext())) {
                    String string = null;
                    // The first image serves as the cover; it stays null when the image list is
                    // null or empty.
                    if (condition.images != null && condition.images.size() > 0) {
                        string = condition.images.get(0);
                    }
                    // The trimmed picture URL goes onto the system clipboard before the dialog
                    // opens, so the user can paste it, as the toast below says.
                    ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    ClipData mClipData = ClipData.newPlainText("Label", pictureUrl.trim());
                    cm.setPrimaryClip(mClipData);
                    // The context is cast to Activity, so this view must be hosted in an activity;
                    // the dialog gets the affix, the video label, the URL, the cover, the entry
                    // id, the position, the type and the share count.
                    new ShareImgDialog((Activity) getContext(), condition.affix, getContext().getString(R.string.video), pictureUrl,"2", string, condition.twitter_id, position, type, shareNum).show();
                    // this.view here is the BaseView field, not the lambda's tapped view, so the
                    // message text is resolved through the host context stored in init.
                    Toasts.toast(getContext(), this.view.getContext().getString(R.string.press_and_paste_the_content_to_forward));
                } else {
                    // Shown when WeChatUtil reports WeChat as unavailable; nothing is copied and
                    // no dialog opens.
                    Toasts.toast(getContext(), this.view.getContext().getString(R.string.version_low));
                }
                return;
            }
            if (getContext() != null) {
                // This path casts the context to AppCompatActivity and passes the title, which the
                // WeChat path does not use.
                OneKeyDialogLeaflet oneKeyDialogLeaflet = new OneKeyDialogLeaflet((AppCompatActivity) getContext(), pictureUrl, condition.images, condition.affix, condition.affix_type, null, position, condition.twitter_id, condition.zhuanfa_num, title);
                oneKeyDialogLeaflet.show();
            }
        });
    }

    /**
     * Binding for the TaCondition list, with the same three steps and order as the other
     * overloads.
     */
    public void setData(final Condition condition, final int position, @NonNull final TaConditionPresenter presenter, String pictureUrl, String title, @NonNull final TaConditionAdapter adapter) {
        setNumData(condition.likes, condition.comment, condition.zhuanfa_num);
        setLike(condition, presenter, adapter, position);
        setShare(condition, position, pictureUrl, title, "2", condition.zhuanfa_num);
    }

    /**
     * 设置点赞
     * 更新点赞数
     */
    private void setLike(final Condition condition, @NonNull final TaConditionPresenter presenter, @NonNull final TaConditionAdapter adapter, final int position) {
        // Private like wiring for the TaCondition list; it keeps the same toggle rules as the
        // public variants.
        if (condition.is_like == 1)
            imgLike.setImageResource(R.drawable.ic_dynamic_like_click);
        else
            imgLike.setImageResource(R.drawable.ic_dynamic_like_normal);
        linearLike.setOnClickListener(view -> {
            presenter.setLike(condition.twitter_id, new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {
                    if (condition.is_like == 1) {//点过赞，点为取消点赞
                        int num = Integer.parseInt(condition.likes);
                        condition.likes = String.valueOf(num - 1);
                        condition.is_like = 0;
                    } else {//未点赞，点为点赞
                        if (TextUtils.isEmpty(condition.likes)) {
                            condition.likes = "1";
                        } else {
                            condition.likes = String.valueOf(Integer.parseInt(condition.likes) + 1);
                        }
                        condition.is_like = 1;
                    }
                    // Asks the TaCondition adapter to redraw the row whose condition was just
                    // changed.
                    adapter.notiItemChanged(position);
                    return false;
                }
            });
        });
    }

    /**
     * Binding for the PersonsCondition list, with the same three steps and order.
     */
    public void setData(final Condition condition, final int position, @NonNull final PersonsConditionPresenter presenter, String pictureUrl, String title, @NonNull final PersonsConditionAdapter adapter) {
        setNumData(condition.likes, condition.comment, condition.zhuanfa_num);
        setLike(condition, presenter, adapter, position);
        setShare(condition, position, pictureUrl, title, "2", condition.zhuanfa_num);
    }

    /**
     * 设置点赞
     * 更新点赞数
     */
    private void setLike(final Condition condition, @NonNull final PersonsConditionPresenter presenter, @NonNull final PersonsConditionAdapter adapter, final int position) {
        if (condition.is_like == 1)
            imgLike.setImageResource(R.drawable.ic_dynamic_like_click);
        else
            imgLike.setImageResource(R.drawable.ic_dynamic_like_normal);
        // The tap only sends the entry id to the presenter; the local toggle below waits for the
        // result.
        linearLike.setOnClickListener(view -> {
            presenter.setLike(condition.twitter_id, new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {
                    if (condition.is_like == 1) {//点过赞，点为取消点赞
                        int num = Integer.parseInt(condition.likes);
                        condition.likes = String.valueOf(num - 1);
                        condition.is_like = 0;
                    } else {//未点赞，点为点赞
                        if (TextUtils.isEmpty(condition.likes)) {
                            condition.likes = "1";
                        } else {
                            condition.likes = String.valueOf(Integer.parseInt(condition.likes) + 1);
                        }
                        condition.is_like = 1;
                    }
                    adapter.notiItemChanged(position);
                    return false;
                }
            });
        });
    }

    /**
     * 通过标签查询的动态
     */
    public void setData(final Condition condition, final int position, @NonNull final ConditoinsPresenter presenter, String pictureUrl, String title, @NonNull final LabelConditionAdapter adapter) {
        // Binding for label-filtered entries, again counts first and then the two listeners.
        setNumData(condition.likes, condition.comment, condition.zhuanfa_num);
        setLike(condition, presenter, adapter, position);
        setShare(condition, position, pictureUrl, title, "2", condition.zhuanfa_num);
    }

    /**
     * 设置点赞
     * 更新点赞数
     */
    private void setLike(final Condition condition, @NonNull final ConditoinsPresenter presenter, @NonNull final LabelConditionAdapter adapter, final int position) {
        if (condition.is_like == 1)
            imgLike.setImageResource(R.drawable.ic_dynamic_like_click);
        else
            imgLike.setImageResource(R.drawable.ic_dynamic_like_normal);
        // Same toggle as the other variants, going through ConditoinsPresenter and
        // LabelConditionAdapter.
        linearLike.setOnClickListener(view -> {
            presenter.setLike(condition.twitter_id, new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {
                    if (condition.is_like == 1) {//点过赞，点为取消点赞
                        int num = Integer.parseInt(condition.likes);
                        condition.likes = String.valueOf(num - 1);
                        condition.is_like = 0;
                    } else {//未点赞，点为点赞
                        if (TextUtils.isEmpty(condition.likes)) {
                            condition.likes = "1";
                        } else {
                            condition.likes = String.valueOf(Integer.parseInt(condition.likes) + 1);
                        }
                        condition.is_like = 1;
                    }
                    adapter.notiItemChanged(position);
                    return false;
                }
            });
        });
    }

    /**
     * 只更新布局
     */
    public void setData(Condition condition) {
        // Refreshes counts and icon only; listeners from an earlier setData stay in place.
        setNumData(condition.likes, condition.comment, condition.zhuanfa_num);
        if (condition.is_like == 1)
            imgLike.setImageResource(R.drawable.ic_dynamic_like_click);
        else
            imgLike.setImageResource(R.drawable.ic_dynamic_like_normal);
    }

    /**
     * 更新点赞、评论、分享数
     */
    public void setNumData(String likes, String comment, String shareNum) {
        // A count shows only when it parses to more than zero: "12" shows "12", while "0", "" or
        // null leave the text blank; a non-numeric string makes parseInt throw.
        if (!TextUtils.isEmpty(likes) && Integer.parseInt(likes) > 0)
            tvLikeNum.setText(likes);
        else tvLikeNum.setText("");
        // Comment count follows the same rule: blank unless it parses above zero.
        if (!TextUtils.isEmpty(comment) && Integer.parseInt(comment) > 0)
            tvCommentNum.setText(comment);
        else tvCommentNum.setText("");
        // Share count, the entry's repost number in every setData call here, also blanks at zero
        // or empty.
        if (!TextUtils.isEmpty(shareNum) && Integer.parseInt(shareNum) > 0)
            tvShareNum.setText(shareNum);
        else tvShareNum.setText("");
    }

    /**
     * Getters expose the inflated children so callers can add their own listeners or styling.
     */
    public LinearLayout getLinearLike() {
        return linearLike;
    }

    public TextView getTvLikeNum() {
        return tvLikeNum;
    }

    public LinearLayout getLinearShare() {
        return linearShare;
    }

    public TextView getTvShareNum() {
        return tvShareNum;
    }

    public ImageView getImgLike() {
        return imgLike;
    }

    public TextView getTvCommentNum() {
        return tvCommentNum;
    }
}
