/*
 * Renders a feed of Condition posts. Each row shows an author header, text that may carry a topic
 * label, an image grid or a video block, and an action bar. onBindViewHolder reads the Condition
 * at the position from the base adapter's data and fills the VHolder views. It also wires taps
 * that open other activities, the header's arrow dialog or the item listener. The constructor's
 * presenter is cast to ConditoinsPresenter for the dialogs and the action bar. mTextStateList is
 * shared by all rows and outlives any one holder. setShowDialog builds a separate follow/report
 * popup anchored to a given image view.
 */
package com.tellelia.lansu.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellelia.lansu.R;
import com.tellelia.lansu.SpManage;
import com.tellelia.lansu.ui.activity.PersonsConditionActivity;
import com.tellelia.lansu.ui.activity.ReportDetailActivity;
import com.tellelia.lansu.ui.activity.TaConditionActivity;
import com.tellelia.lansu.ui.activity.VideoPlayActivity;
import com.tellelia.lansu.ui.mvp.model.Condition;
import com.tellelia.lansu.ui.mvp.presenter.ConditoinsPresenter;
import com.tellelia.lansu.ui.widget.ConditionVideoView;
import com.tellelia.lansu.ui.widget.DisplayTextView;
import com.tellelia.lansu.ui.widget.DynamicFunctionView;
import com.tellelia.lansu.ui.widget.DynamicHeadView;
import com.tellelia.lansu.ui.widget.dialog.ConditionDialog;
import com.tellelia.lansu.ui.widget.dialog.Dynamic;
import com.tellelia.lansu.ui.widget.dialog.DynamicBottonArrowDialog;
import com.tellelia.lansu.ui.widget.nine.NineGridTestLayout;
import com.tellelia.lansu.ui.widget.popup.SmartPopupWindow;
import com.umeng.analytics.MobclickAgent;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.common.ui.BaseVH;
import com.torverio.utils.BUN;
import com.torverio.utils.SPUtil;
import com.torverio.utils.Toasts;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.irecyclerview.IViewHolder;

public class LabelConditionAdapter extends BaseAdapter {

    //文本显示状态
    SparseArray<Integer> mTextStateList;
    /**
     * Passed unchanged to every row's action bar in setData.
     */
    String subcontent;
    private boolean isNeedDownLoad = true;

    /**
     * mTextStateList starts empty and lives as long as the adapter, so whatever the text views
     * store for a position outlasts the ViewHolder that showed it.
     */
    public LabelConditionAdapter(Context context, ConditoinsPresenter presenter, String subcontent) {
        super(context, presenter);
        this.subcontent = subcontent;
        mTextStateList = new SparseArray<>();
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_label_condition, parent, false);
        return new VHolder(v);
    }

    /**
     * Ids equal positions, so an item gets a different id whenever it moves in the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final IViewHolder holder, final int position) {
        if (holder != null) {
            final VHolder vh = (VHolder) holder;
            final Condition condition = (Condition) data.get(position);
            // The avatar view carries, under glide_lable_tag_id, the twitter_id of the post this
            // holder last showed.
            Object tag = vh.dynamicheadview.getImgAvatar().getTag(R.id.glide_lable_tag_id);

            //重用ViewHolder
            if (tag == null || tag == "" || !((String) tag).equals(condition.twitter_id)) {
                // Header and text are redrawn only when the holder last showed a different post.
                // For example, rebinding post A into a holder already tagged A skips this block
                // and keeps its current header and text. The tag is written first so the next bind
                // sees this post.
                vh.dynamicheadview.getImgAvatar().setTag(R.id.glide_lable_tag_id, condition.twitter_id);

                vh.dynamicheadview.setHeaderData(condition);//设置头像，姓名，tag
                // A non-empty talk_name selects the labelled layout, with "0" as its first
                // argument; otherwise only the plain content is shown. Both calls get the position
                // and mTextStateList, so the text view can read and store the state kept for that
                // position.
                if (condition.talk_name != null && !TextUtils.isEmpty(condition.talk_name)) {
                    vh.disPlayTextView.choseLabel("0", condition.talk_name, condition.content, position, mTextStateList, condition.twitter_id);
                } else {
                    vh.disPlayTextView.choseDisplay(condition.content, position, mTextStateList);
                }
            }

            // Image posts (affix_type "1") with at least one image show the grid in collapsed form
            // and hide the video. Type "1" with a null or empty list hides the grid. affix_type
            // must be non-null here, since equals is called on it.
            if (condition.affix_type.equals("1") && condition.images != null && condition.images.size() > 0) {
                vh.layoutNineGrid.setVisibility(View.VISIBLE);
                vh.layoutNineGrid.setIsShowAll(false);
                vh.layoutNineGrid.setUrlList(condition.images);
                vh.conditionvideo.setVisibility(View.GONE);
            } else {
                vh.layoutNineGrid.setVisibility(View.GONE);
            }

            vh.dynamicheadview.getImageBottom().setOnClickListener(view -> {
                new ConditionDialog((Activity) context, (ConditoinsPresenter) presenter, condition.user_id, condition.is_friend, condition.twitter_id, condition.name, condition.talk_name, condition.content).show();
            });

            // Video posts (affix_type "2") hide the grid and show the video block, and any other
            // type hides the video. After both checks at most one media block is visible.
            if (condition.affix_type.equals("2")) {
                vh.layoutNineGrid.setVisibility(View.GONE);
                vh.conditionvideo.setVisibility(View.VISIBLE);
                // The first image, when there is one, is given to the video view. A null list, or
                // one that prints as [], gives it null instead.
                if (condition.images == null || condition.images.toString().equals("[]")) {
                    vh.conditionvideo.setData(null, context);
                } else {
                    vh.conditionvideo.setData(condition.images.get(0),context);
                }

                // Tapping the video opens VideoPlayActivity with affix as "url" and the first
                // image as "imagesurl", or an empty "imagesurl" when there are no images.
                vh.conditionvideo.getFrameLayout().setOnClickListener(view -> {
                    if (condition.images != null && condition.images.size() > 0) {
                        UiSwitch.bundle(context, VideoPlayActivity.class,
                                new BUN().putString("imagesurl", condition.images.get(0))
                                        .putString("url", condition.affix)
                                        .ok()
                        );
                    } else {
                        UiSwitch.bundle(context, VideoPlayActivity.class,
                                new BUN().putString("imagesurl", "")
                                        .putString("url", condition.affix)
                                        .ok()
                        );
                    }
                });
            } else {
                vh.conditionvideo.setVisibility(View.GONE);
            }

            // This call must follow the text step, because the action bar receives the text now
            // shown in the content view. That is the text just set or, when the tag matched, what
            // the holder already displayed. The adapter itself is passed along too.
            vh.conditionFeatures.setData(condition, position, (ConditoinsPresenter) presenter, vh.disPlayTextView.getContentv().getText().toString(), subcontent, this);
            vh.dynamicheadview.getImgAvatar().setOnClickListener(view -> {
                // Tapping the avatar compares the post's user_id with the id stored under
                // SpManage.USER_ID. A match opens PersonsConditionActivity with type "3".
                // Otherwise it records the Need_Dynamic4 analytics event and opens
                // TaConditionActivity for that user_id.
                String userId = SPUtil.getString(SpManage.USER_ID);
                if (condition.user_id.equals(userId)) {
                    UiSwitch.bundle(getContext(),PersonsConditionActivity.class,new BUN().putString("type","3").ok());
                } else {
                    MobclickAgent.onEvent(getContext(),"Need_Dynamic4");
                    UiSwitch.bundle(getContext(), TaConditionActivity.class,new BUN().putString("user_id",condition.user_id).ok());
                }
            });
            // The arrow turns to point up while the dialog is open. Mode "1" is passed when the
            // stored user id wrote the post and "2" otherwise, and the onRestuse callback puts the
            // grey down arrow back.
            vh.dynamicheadview.getImageBottom().setOnClickListener(view -> {
                vh.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_top);
                if (SPUtil.getString(SpManage.USER_ID).equals(condition.user_id)) {
                    DynamicBottonArrowDialog.setShowDialog(getContext(), vh.dynamicheadview.getImageBottom(), condition, (ConditoinsPresenter) presenter, "1", position, this, new Dynamic() {
                        @Override
                        public void onRestuse() {
                            vh.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_bottom_gray);
                        }
                    });
                } else {
                    DynamicBottonArrowDialog.setShowDialog(getContext(), vh.dynamicheadview.getImageBottom(), condition, (ConditoinsPresenter) presenter, "2", position, this, new Dynamic() {
                        @Override
                        public void onRestuse() {
                            vh.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_bottom_gray);
                        }
                    });
                }
            });
            // Row taps reach the item listener only if one has been set, with the position and
            // post captured at bind time.
            vh.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, condition, view);
                }
            });
        }
    }

    /**
     * Builds a popup with a follow or unfollow entry for the post's author, plus report and close
     * entries, and shows it at v. The layout is inflated with no parent and handed to
     * SmartPopupWindow.
     */
    public void setShowDialog(ImageView v, Condition condition, ConditoinsPresenter presenter) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_dynamic_attention, null);
        LinearLayout ll_attention = (LinearLayout) view.findViewById(R.id.ll_attention);
        ImageView img_attention = (ImageView) view.findViewById(R.id.img_attention);
        TextView tv_attention = (TextView) view.findViewById(R.id.tv_attention);
        LinearLayout lay_dismiss = (LinearLayout) view.findViewById(R.id.lay_dismiss);
        LinearLayout ll_report = (LinearLayout) view.findViewById(R.id.ll_report);

        // is_friend 1 labels the entry as cancelling the follow; any other value labels it as
        // following.
        if (condition.is_friend == 1) {
            tv_attention.setText("取消关注");
            img_attention.setImageResource(R.drawable.ic_attention_cancle);
        } else {
            tv_attention.setText("关注用户");
            img_attention.setImageResource(R.drawable.ic_attention_add);
        }

        // The popup uses an alpha of 0.8 and closes when the user touches outside it.
        SmartPopupWindow window = SmartPopupWindow.Builder
                .build((Activity) getContext(), view)
                .setAlpha(0.8f)
                .setOutsideTouchDismiss(true)
                .createPopupWindow();

        window.showAtAnchorView(v, 2, 4);

        // The popup closes right after the request is sent, without waiting for the reply. When
        // the reply arrives its message is shown as a toast, and only status 1 changes is_friend
        // on this Condition, so the next popup for the post shows the other label.
        ll_attention.setOnClickListener(view1 -> {
            if (condition.is_friend == 1) {
                presenter.addFriend(1, condition.user_id, new OnAcceptResListener() {
                    @Override
                    public boolean onResAccept(Res res) {
                        Toasts.toast(getContext(), res.getMsg());
                        if (res.getStatus() == 1) {
                            condition.is_friend = 0;
                        }
                        return false;
                    }
                });
                window.dismiss();
            } else {
                presenter.addFriend(1, condition.user_id, new OnAcceptResListener() {
                    @Override
                    public boolean onResAccept(Res res) {
                        Toasts.toast(getContext(), res.getMsg());
                        if (res.getStatus() == 1) {
                            condition.is_friend = 1;
                        }
                        return false;
                    }
                });
                window.dismiss();
            }
        });

        // Reporting passes the post's id, author name, label and text to ReportDetailActivity,
        // then closes the popup.
        ll_report.setOnClickListener(view1 -> {
            UiSwitch.bundle(context, ReportDetailActivity.class,
                    new BUN().putString("twitter_id", condition.twitter_id)
                            .putString("name", condition.name)
                            .putString("talkName", condition.talk_name)
                            .putString("content", condition.content)
                            .ok());
            window.dismiss();
        });

        lay_dismiss.setOnClickListener(view12 -> window.dismiss());
    }

    /**
     * ButterKnife.bind fills these fields through the matching ViewBinding class, and an exception
     * there is printed and not rethrown.
     */
    static class VHolder extends BaseVH {
        @BindView(R.id.dynamicheadview)
        DynamicHeadView dynamicheadview;
        @BindView(R.id.displaytextview)
        DisplayTextView disPlayTextView;
        @BindView(R.id.layout_nine_grid)
        NineGridTestLayout layoutNineGrid;
        @BindView(R.id.condition_features)
        DynamicFunctionView conditionFeatures;
        @BindView(R.id.condition_video)
        ConditionVideoView conditionvideo;
        VHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
