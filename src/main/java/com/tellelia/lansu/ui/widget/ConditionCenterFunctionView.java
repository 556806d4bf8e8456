/*
 * A horizontal action bar for one feed post (a Condition) with delete, like and share buttons and
 * a forward counter. Three binders, setNEWData, setDatas and setData2, each bind a post for a
 * different presenter type. Each shows delete only to the post's owner. Each wires a like toggle
 * that calls the presenter's setLike and, on success, updates the Condition in place and posts an
 * RxBus Msg so the owning list can refresh that row. Share clicks go through setShare. The
 * constructor must finish init before any binder runs, and the binders share the cached avatar,
 * the host view and the position field.
 */
package com.tellelia.lansu.ui.widget;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tellelia.lansu.R;
import com.tellelia.lansu.SpManage;
import com.tellelia.lansu.need.widget.callback.DialogModelEntity;
import com.tellelia.lansu.need.widget.callback.UnifiedDialog;
import com.tellelia.lansu.ui.mvp.model.Condition;
import com.tellelia.lansu.ui.mvp.model.ConditionLikeItem;
import com.tellelia.lansu.ui.mvp.presenter.CdListTPresenter;
import com.tellelia.lansu.ui.mvp.presenter.ConditionsSquarePresenter;
import com.tellelia.lansu.ui.mvp.presenter.PersonsConditionPresenter;
import com.tellelia.lansu.ui.widget.dialog.OneKeyDialogLeaflet;
import com.tellelia.lansu.ui.widget.dialog.ShareImgDialog;
import com.tellelia.lansu.wechat.WeChatUtil;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.BaseView;
import com.torverio.utils.Msg;
import com.torverio.utils.RxBus;
import com.torverio.utils.SPUtil;
import com.torverio.utils.Toasts;

import java.util.ArrayList;
import java.util.Objects;

public class ConditionCenterFunctionView extends LinearLayout {

    private LinearLayout linearDelete, linearComment, linearShare;
    private ImageView imageLikeClick;
    private TextView tvTimeNew, tvForwarding;
    private LinearLayout linearLike;
    /**
     * Set only when the hosting context implements BaseView, otherwise it stays null; setShare
     * reads localized strings through its context.
     */
    private BaseView view;

    public ConditionCenterFunctionView(Context context) {
        this(context, null);
    }

    public ConditionCenterFunctionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The current user's avatar, read once from SPUtil at construction; a like added later uses
     * this cached value, so an avatar changed after construction is not picked up.
     */
    String avatat;
    public ConditionCenterFunctionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init must run first because it inflates the children that every binder touches.
        init(context, attrs, defStyleAttr);
        avatat = SPUtil.getString(SpManage.USER_AVATAR);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseView) {
            view = (BaseView) context;
        }
        // Inflating with this view as root attaches the layout's children here, which is why the
        // findViewById calls below find them on this view.
        inflate(context, R.layout.widget_condition_center_function, this);
        setOrientation(HORIZONTAL);
        linearDelete = findViewById(R.id.linear_delete);
        linearLike = findViewById(R.id.linear_like);
        imageLikeClick = findViewById(R.id.image_like_click);
        linearComment = findViewById(R.id.linear_comment);
        linearShare = findViewById(R.id.linear_share);
        tvForwarding = findViewById(R.id.tv_forwarding);
    }


    /**
     * Binder for lists driven by CdListTPresenter: delete dialog type "1" via setDel, like events
     * tagged "xiuchang" via setNewPraise, share origin "2".
     */
    public void setNEWData(Condition datas, int position, CdListTPresenter presenter, String share_url
            , String img_url) {
        this.position = position;

        // 删除
        setDel(datas, position);

        // 点赞
        setNewPraise(datas, position, presenter);

        // 分享
        setShare(datas, position, share_url, img_url, "2", datas.zhuanfa_num);

        // The forward count is hidden for "0" and shown verbatim otherwise; a null or empty value
        // leaves visibility as it was, which a recycled row may carry over from its previous post.
        if (!TextUtils.isEmpty(datas.zhuanfa_num)) {
            // 转发次数
            if ("0".equals(datas.zhuanfa_num)) {
                tvForwarding.setVisibility(GONE);
            }else {
                tvForwarding.setVisibility(VISIBLE);
                tvForwarding.setText(datas.zhuanfa_num);
            }

        }
    }


    /**
     * Binder for PersonsConditionPresenter; from picks the tag of the like event: "1" hot, "2"
     * personal, "3" ta, and any other value posts nothing.
     */
    public void setDatas(Condition datas, int position, PersonsConditionPresenter presenter, String share_url
            , String from, String img_url) {
        // 当前用户
        String userId = SPUtil.getString(SpManage.USER_ID);

        // 删除
        if (userId.equals(datas.user_id)) {
            linearDelete.setVisibility(View.VISIBLE);
            linearDelete.setOnClickListener(v->{
                // Dialog type "3" marks a delete from this screen (setDel uses "1", setData2 "2");
                // the entity carries twitter_id and position so whoever handles the confirmation
                // can find the row.
                DialogModelEntity modelEntity = new DialogModelEntity("3",  datas.twitter_id, position);
                UnifiedDialog unifiedDialog = new UnifiedDialog(getContext(), "0", "2", getContext().getString(R.string.prompt), getContext().getString(R.string.delete_this_dynamic) + getContext().getString(R.string.mine) + getContext().getString(R.string.question_mark), modelEntity, null, getContext().getString(R.string.cancel), getContext().getString(R.string.delete), null);
                unifiedDialog.show();
            });
        } else {
            linearDelete.setVisibility(View.GONE);
        }

        // is_like 1 shows the highlighted icon; 0 and any other value show the gray one.
        if (datas.is_like == 1) {
            imageLikeClick.setBackgroundResource(R.drawable.ic_like_click);
        } else if (datas.is_like == 0) {
            imageLikeClick.setBackgroundResource(R.drawable.ic_like_gray);
        } else {
            imageLikeClick.setBackgroundResource(R.drawable.ic_like_gray);
        }
        linearLike.setOnClickListener(v -> {
            presenter.setLike(datas.twitter_id, new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {
                    // Local state changes only after the server reports success; on failure the
                    // post, the icon and the list are left untouched.
                    if (res.isOk()) {
                        // Unliking scans only the first five like_list entries for the current
                        // user and decrements likes only when one is found. Example: user at index
                        // 2 with likes "12" gives removal and "11"; user at index 6 of 7 gives no
                        // removal and an unchanged count. An empty or "0" count is written as "0",
                        // so it never goes negative.
                        if (datas.is_like == 1) {
                            datas.is_like = 0;
                            if (datas.like_list == null) {
                                datas.like_list = new ArrayList<>();
                            }
                            int size = datas.like_list.size();
                            // 在前 5 个点赞用户中移除当前用户
                            for (int i = 0; i < 5; i++) {
                                if ( i < size) {
                                    if (Objects.equals(datas.like_list.get(i).user_id, userId)) {
                                        datas.like_list.remove(i);
                                        if (!TextUtils.isEmpty(datas.likes) && !datas.likes.equals("0"))
                                            datas.likes = String.valueOf(Integer.parseInt(datas.likes) - 1);
                                        else
                                            datas.likes = "0";
                                        break;
                                    }
                                }
                            }

                        } else {

                            Log.e("SFaal", "点");
                            if (datas.like_list == null) {
                                datas.like_list = new ArrayList<>();
                            }
                            // Liking prepends an entry with the user id and cached avatar, and
                            // likes goes from "11" to "12". An empty likes stays empty.
                            // Integer.parseInt throws on a non-numeric count.
                            datas.like_list.add(0, new ConditionLikeItem(userId, avatat, ""));
                            if ( !TextUtils.isEmpty(datas.likes)) {
                                datas.likes = String.valueOf(Integer.parseInt(datas.likes) + 1);
                            }
                            datas.is_like = 1;
                        }
                        Log.e("SFaal", "POINTSLIKE_TA");
                        // Event code 78 with the row position; the tag tells which list should
                        // refresh. The icon itself is not redrawn here.
                        if (from.equals("1")) {
                            RxBus.getDefault().post(new Msg(78, position, "hot"));
                        } else if (from.equals("2")) {
                            RxBus.getDefault().post(new Msg(78, position, "personal"));
                        } else if (from.equals("3")) {
                            RxBus.getDefault().post(new Msg(78, position, "ta"));
                        }
                    }
                    return false;
                }
            });
        });
        // Share origin "3" identifies this screen to ShareImgDialog.
        setShare(datas, position, share_url, img_url, "3", datas.zhuanfa_num);
        if (!TextUtils.isEmpty(datas.zhuanfa_num)) {
            // 转发次数
            if ("0".equals(datas.zhuanfa_num)) {
                tvForwarding.setVisibility(GONE);
            }else {
                tvForwarding.setVisibility(VISIBLE);
                tvForwarding.setText(datas.zhuanfa_num);
            }

        }
    }

    int position;

    /**
     * Binder for ConditionsSquarePresenter. The like listener is set only when presenter is
     * non-null, so a recycled view bound with null keeps whatever listener it had before.
     */
    public void setData2(Condition datas, int position, ConditionsSquarePresenter presenter, String share_url, String img_url) {

        this.position = position;
        // 当前用户
        String userId = SPUtil.getString(SpManage.USER_ID);

        // 删除
        if (userId.equals(datas.user_id)) {
            linearDelete.setVisibility(View.VISIBLE);
            linearDelete.setOnClickListener(v->{
                // Dialog type "2" marks a delete from the square list.
                DialogModelEntity modelEntity = new DialogModelEntity("2",  datas.twitter_id, position);
                UnifiedDialog unifiedDialog = new UnifiedDialog(getContext(), "0", "2", getContext().getString(R.string.prompt), getContext().getString(R.string.delete_this_dynamic) + getContext().getString(R.string.mine) + getContext().getString(R.string.question_mark), modelEntity, null, getContext().getString(R.string.cancel), getContext().getString(R.string.delete), null);
                unifiedDialog.show();
            });
        } else {
            linearDelete.setVisibility(View.GONE);
        }

        if (datas.is_like == 1) {
            imageLikeClick.setBackgroundResource(R.drawable.ic_like_click);
        } else if (datas.is_like == 0) {
            imageLikeClick.setBackgroundResource(R.drawable.ic_like_gray);
        } else {
            imageLikeClick.setBackgroundResource(R.drawable.ic_like_gray);
        }
        if (presenter != null) {
            linearLike.setOnClickListener(v -> {
                presenter.setLike(datas.twitter_id, new OnAcceptResListener() {
                    @Override
                    public boolean onResAccept(Res res) {
                        if (res.isOk()) {
                            if (datas.is_like == 1) {
                                datas.is_like = 0;
                                if (datas.like_list == null) {
                                    datas.like_list = new ArrayList<>();
                                }
                                int size = datas.like_list.size();
                                // 在前 5 个点赞用户中移除当前用户
                                for (int i = 0; i < 5; i++) {
                                    if ( i < size) {
                                        if (Objects.equals(datas.like_list.get(i).user_id, userId)) {
                                            datas.like_list.remove(i);
                                            if (!TextUtils.isEmpty(datas.likes) && !datas.likes.equals("0"))
                                                datas.likes = String.valueOf(Integer.parseInt(datas.likes) - 1);
                                            else
                                                datas.likes = "0";
                                            break;
                                        }
                                    }
                                }

                            } else {

                                if (datas.like_list == null) {
                                    datas.like_list = new ArrayList<>();
                                }
                                datas.like_list.add(0, new ConditionLikeItem(userId, avatat, ""));
                                if ( !TextUtils.isEmpty(datas.likes)) {
                                    datas.likes = String.valueOf(Integer.parseInt(datas.likes) + 1);
                                }
                                datas.is_like = 1;
                            }
                            // Square likes are reported with code 2066 and tag "guzhu", the same
                            // code setNewPraise uses with "xiuchang".
                            RxBus.getDefault().post(new Msg(2066, position, "guzhu"));
                        }
                        return false;
                    }
                });
            });
        }
        // Share origin "1".
        setShare(datas, position, share_url, img_url, "1", datas.zhuanfa_num);

        if (datas.zhuanfa_num != null && !TextUtils.isEmpty(datas.zhuanfa_num)) {
            // 转发次数
            if ("0".equals(datas.zhuanfa_num)) {
                tvForwarding.setVisibility(GONE);
            }else {
                tvForwarding.setVisibility(VISIBLE);
                tvForwarding.setText(datas.zhuanfa_num);
            }

        }
    }

    /**
     * Shows delete only when the stored user id equals the post's user_id; the click opens a
     * confirm dialog of type "1" carrying twitter_id and position.
     */
    private void setDel(Condition datas, int position) {
        // 删除
        String userId = SPUtil.getString(SpManage.USER_ID);
        if (userId.equals(datas.user_id)) {
            linearDelete.setVisibility(View.VISIBLE);
            linearDelete.setOnClickListener(v->{
                DialogModelEntity modelEntity = new DialogModelEntity("1",  datas.twitter_id, position);
                UnifiedDialog unifiedDialog = new UnifiedDialog(getContext(), "0", "2", getContext().getString(R.string.prompt), getContext().getString(R.string.delete_this_dynamic) + getContext().getString(R.string.mine) + getContext().getString(R.string.question_mark), modelEntity, null, getContext().getString(R.string.cancel), getContext().getString(R.string.delete), null);
                unifiedDialog.show();
            });
        } else {
            linearDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Same like toggle as the other binders, but it sets the icon's image source instead of its
     * background.
     */
    public void setNewPraise(Condition datas, int position, CdListTPresenter presenter){
        String userId = SPUtil.getString(SpManage.USER_ID);
        if (datas.is_like == 1) {
            imageLikeClick.setImageResource(R.drawable.ic_like_click);
        } else if (datas.is_like == 0) {
            imageLikeClick.setImageResource(R.drawable.ic_like_gray);
        } else {
            imageLikeClick.setImageResource(R.drawable.ic_like_gray);
        }
        // 点赞
        linearLike.setOnClickListener(v -> {
            // presenter must be non-null here; unlike setData2, this method has no null check
            // before wiring the listener.
            presenter.setLike(datas.twitter_id, new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {
                    if (res.isOk()) {
                        if (datas.is_like == 1) {
                            datas.is_like = 0;
                            if (datas.like_list == null) {
                                datas.like_list = new ArrayList<>();
                            }
                            // The same five-entry removal rule as in setDatas: a match removes one
                            // entry and lowers likes by one, floored at "0".
                            int size = datas.like_list.size();
                            // 在前 5 个点赞用户中移除当前用户
                            for (int i = 0; i < 5; i++) {
                                if ( i < size) {
                                    if (Objects.equals(datas.like_list.get(i).user_id, userId)) {
                                        datas.like_list.remove(i);
                                        if (!TextUtils.isEmpty(datas.likes) && !datas.likes.equals("0"))
                                            datas.likes = String.valueOf(Integer.parseInt(datas.likes) - 1);
                                        else
                                            datas.likes = "0";
                                        break;
                                    }
                                }
                            }

                        } else {
                            if (datas.like_list == null) {
                                datas.like_list = new ArrayList<>();
                            }
                            datas.like_list.add(0, new ConditionLikeItem(userId, avatat, ""));
                            if ( !TextUtils.isEmpty(datas.likes)) {
                                datas.likes = String.valueOf(Integer.parseInt(datas.likes) + 1);
                            }
                            datas.is_like = 1;
                        }
                        // Posts code 2066 tagged "xiuchang" with the row position so the list can
                        // refresh that row.
                        RxBus.getDefault().post(new Msg(2066, position, "xiuchang"));
                    }
                    return false;
                }
            });
        });
    }


    /**
     * Callers pass share_url as title; it becomes both the clipboard text and the dialog title.
     * from and zhuanfa_num are passed only to ShareImgDialog.
     */
    private void setShare(Condition data, int position, String title, String img_url, String from, String zhuanfa_num) {

        linearShare.setOnClickListener(v -> {
            // Blocks sharing when the post's time equals the localized "just" string, affix_type
            // is "2" and affix is not an http or https URL. Example: a freshly posted type "2"
            // item whose affix is a local path shows share_mistakes and stops.
            if ((data.time.equals(view.getContext().getString(R.string.just))
                    && data.affix_type.equals("2")) && (!data.affix.startsWith("http://") && !data.affix.startsWith("https://"))) {
                Toasts.toast(getContext(), view.getContext().getString(R.string.share_mistakes));
                return;
            }

            // Type "2" goes to ShareImgDialog labelled with the video string; every other type
            // goes to OneKeyDialogLeaflet.
            if (data.affix_type.equals("2")) {
                // When WeChatUtil.isWeixinAvilible reports false, the user sees version_low and no
                // dialog opens.
                if (!WeChatUtil.isWeixinAvilible(getContext())) {
                    Toasts.toast(getContext(), view.getContext().getString(R.string.version_low));
                    return;
                }
                // 图片地址
                String img = null;
                // The first image, if any, is the dialog's picture; with no images it passes null.
                if (data.images != null && data.images.size() > 0) {
                    img = data.images.get(0);
                }
                // The trimmed title is copied to the clipboard before the dialog opens, and the
                // toast afterwards tells the user to paste it when forwarding.
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(title.trim());
                // The host context must be an Activity for this cast to succeed.
                ShareImgDialog dialog = new ShareImgDialog((Activity) getContext(), data.affix, getContext().getString(R.string.video), title, "2", img, data.twitter_id, position, from, zhuanfa_num);
                dialog.show();
                Toasts.toast(getContext(), view.getContext().getString(R.string.press_and_paste_the_content_to_forward));
            } else {
                // 其他
                if (getContext() != null) {
                    // Here the host must be an AppCompatActivity; the post's own zhuanfa_num and
                    // the caller's img_url are passed on.
                    OneKeyDialogLeaflet oneKeyDialogLeaflet = new OneKeyDialogLeaflet((AppCompatActivity) getContext(), title, data.images, data.affix, data.affix_type, null, position, data.twitter_id, data.zhuanfa_num, img_url);
                    oneKeyDialogLeaflet.show();
                }
            }
        });
    }

    /**
     * Exposes the like icon so callers can change its image directly.
     */
    public ImageView getImageLikeClick() {
        return imageLikeClick;
    }
}
