/*
 * Shows a list of posts, the Condition objects held in the base adapter's data list, using three
 * row layouts: picture posts, video posts and a general row that holds both media views.
 * getItemViewType maps each post's affix_type to 1, 2 or 3. onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills the header, text, media and action bar, then
 * attaches click handlers that open the detail screen, a profile, the video player or the arrow
 * dialog. The avatar view's tag under glide_tag_id records which post a holder last showed, so
 * rebinding the same post skips rebuilding the header and text. One mTextStateList is shared by
 * every row's text view.
 */
package com.tellelia.lansu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellelia.lansu.R;
import com.tellelia.lansu.SpManage;
import com.tellelia.lansu.ui.activity.ConditionDetailActivity;
import com.tellelia.lansu.ui.activity.PersonsConditionActivity;
import com.tellelia.lansu.ui.activity.TaConditionActivity;
import com.tellelia.lansu.ui.activity.VideoPlayActivity;
import com.tellelia.lansu.ui.mvp.model.Condition;
import com.tellelia.lansu.ui.mvp.presenter.DynamicShowPresenter;
import com.tellelia.lansu.ui.widget.ConditionVideoView;
import com.tellelia.lansu.ui.widget.DisplayTextView;
import com.tellelia.lansu.ui.widget.DynamicFunctionView;
import com.tellelia.lansu.ui.widget.DynamicHeadView;
import com.tellelia.lansu.ui.widget.dialog.Dynamic;
import com.tellelia.lansu.ui.widget.dialog.DynamicBottonArrowDialog;
import com.tellelia.lansu.ui.widget.nine.NineGridTestLayout;
import com.umeng.analytics.MobclickAgent;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.common.ui.BaseVH;
import com.torverio.utils.BUN;
import com.torverio.utils.SPUtil;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.irecyclerview.IViewHolder;

public class DynamicShowAdapter extends BaseAdapter {
    /**
     * Shared by all rows of this adapter. It is handed to every choseLabel and choseDisplay call
     * together with the row position, and DisplayTextView decides what it stores there.
     */
    SparseArray<Integer> mTextStateList = new SparseArray<>();

    public DynamicShowAdapter(Context context, DynamicShowPresenter presenter) {
        super(context, presenter);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These values match getItemViewType: 1 gives the picture layout, 2 the video layout, and
        // any other value, which can only be 3, gives the general layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_images, parent, false);
            return new VHolderImages(view);
        } else if (viewType == 2) {

            View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_video, parent, false);
            return new VHolderVideo(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_show, parent, false);
            return new VHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every element of data must be a Condition with a non-null affix_type, because equals is
        // called on it. For example "1" gives 1, "2" gives 2, and "0" or "" gives 3.
        Condition da = (Condition) data.get(position);
        if (da.affix_type.equals("1")) {
            return 1;
        } else if (da.affix_type.equals("2")) {
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    public void onBindViewHolder(IViewHolder holder1, int position) {
        // A null holder is skipped without touching the data.
        if (holder1 == null) {
            return;
        }
        Condition s = (Condition) data.get(position);
        // The type is worked out again from the post, so the cast in each branch matches the
        // holder class that onCreateViewHolder built for that same type.
        int type = getItemViewType(position);
        // Every branch below fills this in, including when the holder already shows this post.
        String titlecontent = "";

        if (type == 1) {
            VHolderImages holder = (VHolderImages) holder1;
            // The tag holds the twitter_id this holder last showed. A missing tag means a fresh
            // holder, a different id means the holder was recycled for another post, and an equal
            // id means the same post is being bound again.
            Object oldAvatar = holder.dynamicheadview.getImgAvatar().getTag(R.id.glide_tag_id);
            if (oldAvatar == null || oldAvatar == "") {
                // The new post id is recorded before the header is filled, so the next bind can
                // tell whether the post changed.
                holder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, s.twitter_id);
                holder.dynamicheadview.setHeaderData(s);
                if (!TextUtils.isEmpty(s.talk_name)) {
                    // Joins the text that is passed to the action bar later. With talk_name
                    // "Travel" and content "Nice day", the result is the well_no string, then
                    // "Travel", then well_no again, then "Nice day".
                    titlecontent = getContext().getString(R.string.well_no) + s.talk_name + getContext().getString(R.string.well_no) + s.content;
                    // The "1" label mode applies only when a topic name exists; posts without one
                    // go through choseDisplay with the plain content.
                    holder.disPlayTextView.choseLabel("1", s.talk_name, s.content, position, mTextStateList);
                } else {
                    titlecontent = s.content;
                    holder.disPlayTextView.choseDisplay(s.content, position, mTextStateList);
                }
                // TextUtils.isEmpty counts null as empty, so a post with neither topic nor content
                // hides the whole text view.
                if (TextUtils.isEmpty(s.talk_name) && TextUtils.isEmpty(s.content)) {
                    holder.disPlayTextView.setVisibility(View.GONE);
                } else {
                    holder.disPlayTextView.setVisibility(View.VISIBLE);
                }
            } else if (!((String) oldAvatar).equals(s.twitter_id)) {
                holder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, s.twitter_id);
                holder.dynamicheadview.setHeaderData(s);
                if (!TextUtils.isEmpty(s.talk_name)) {
                    titlecontent = getContext().getString(R.string.well_no) + s.talk_name + getContext().getString(R.string.well_no) + s.content;
                    holder.disPlayTextView.choseLabel("1", s.talk_name, s.content, position, mTextStateList);
                } else {
                    titlecontent = s.content;
                    holder.disPlayTextView.choseDisplay(s.content, position, mTextStateList);
                }
                if (TextUtils.isEmpty(s.talk_name) && TextUtils.isEmpty(s.content)) {
                    holder.disPlayTextView.setVisibility(View.GONE);
                } else {
                    holder.disPlayTextView.setVisibility(View.VISIBLE);
                }
            } else {
                // Same post as last time, so the header is only refreshed. The text view is
                // left untouched and titlecontent is rebuilt.
                holder.dynamicheadview.setData(s);
                // This uses the same formula as the other branches in one expression, so the
                // action bar gets identical text whether or not the text view was rebuilt.
                titlecontent = TextUtils.isEmpty(s.talk_name) ? s.content : getContext().getString(R.string.well_no) + s.talk_name + getContext().getString(R.string.well_no) + s.content;
            }
            // affix_type "1" is also what chose this holder type, so for consistent data the grid
            // is shown; the else branch hides it otherwise.
            if (s.affix_type.equals("1")) {
                holder.layoutNineGrid.setVisibility(View.VISIBLE);
                // Collapsed mode is set before the image list is handed over on every bind, so a
                // recycled grid starts collapsed.
                holder.layoutNineGrid.setIsShowAll(false);
                holder.layoutNineGrid.setUrlList(s.images);
            } else {
                holder.layoutNineGrid.setVisibility(View.GONE);
            }
            // The action bar gets the post, its position, the presenter, the built title text,
            // mode "1" and this adapter, so it can act on the list itself.
            holder.dynamicFunction.setData(s, position, (DynamicShowPresenter) presenter, titlecontent, "1", DynamicShowAdapter.this);
            // The listeners are set again on every bind and replace the old ones. Each lambda
            // captures this bind's s and position, so a recycled row acts on the post it now
            // shows.
            holder.disPlayTextView.getContentv().setOnClickListener((v) -> {
                // The detail screen receives the post id, the row position and the fixed type
                // "ShowCdRVFragment".
                UiSwitch.bundle(getContext(), ConditionDetailActivity.class, new BUN().putString("twitter_id", s.twitter_id).
                        putInt("position", position).putString("type", "ShowCdRVFragment").ok());
            });
            holder.dynamicheadview.getImgAvatar().setOnClickListener((v) -> {
                // Compares the post's author with the stored USER_ID. Your own post opens the
                // personal page with type "3", and anyone else's opens their page with their
                // user_id and type "1". s.user_id must not be null.
                if (s.user_id.equals(SPUtil.getString(SpManage.USER_ID))) {
                    UiSwitch.bundle(getContext(), PersonsConditionActivity.class, new BUN().putString("type", "3").ok());
                } else {
                    UiSwitch.bundle(getContext(), TaConditionActivity.class, new BUN().putString("user_id", s.user_id).putString("type", "1").ok());
                }
            });
            // The arrow turns upward while the dialog is open. Mode "1" is passed for your own
            // post and "2" for others, and the onRestuse callback puts the grey down arrow back.
            holder.dynamicheadview.getImageBottom().setOnClickListener((v) -> {
                holder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_top);
                if (SPUtil.getString(SpManage.USER_ID).equals(s.user_id)) {
                    DynamicBottonArrowDialog.setShowDialog(getContext(), holder.dynamicheadview.getImageBottom(), s,
                            (DynamicShowPresenter) presenter, "1", position, DynamicShowAdapter.this, new Dynamic() {
                                @Override
                                public void onRestuse() {
                                    holder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_bottom_gray);
                                }
                            });

                } else {
                    DynamicBottonArrowDialog.setShowDialog(getContext(), holder.dynamicheadview.getImageBottom(), s,
                            (DynamicShowPresenter) presenter, "2", position, DynamicShowAdapter.this, new Dynamic() {
                                @Override
                                public void onRestuse() {
                                    holder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_bottom_gray);
                                }
                            });
                }
            });
            // Row clicks reach the listener set on the base adapter only if one has been set;
            // otherwise the click is ignored.
            holder.itemView.setOnClickListener((v) -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, s, v);
                }
            });
        } else if (type == 2) {
            // The video row repeats the picture row's header and text logic. It differs in the
            // media block and in logging analytics events before profile navigation.
            VHolderVideo holder = (VHolderVideo) holder1;
            Object oldAvatar = holder.dynamicheadview.getImgAvatar().getTag(R.id.glide_tag_id);
            if (oldAvatar == null || oldAvatar == "") {
                holder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, s.twitter_id);
                holder.dynamicheadview.setHeaderData(s);
                if (!TextUtils.isEmpty(s.talk_name)) {
                    titlecontent = getContext().getString(R.string.well_no) + s.talk_name + getContext().getString(R.string.well_no) + s.content;
                    holder.disPlayTextView.choseLabel("1", s.talk_name, s.content, position, mTextStateList);
                } else {
                    titlecontent = s.content;
                    holder.disPlayTextView.choseDisplay(s.content, position, mTextStateList);
                }
                if (TextUtils.isEmpty(s.talk_name) && TextUtils.isEmpty(s.content)) {
                    holder.disPlayTextView.setVisibility(View.GONE);
                } else {
                    holder.disPlayTextView.setVisibility(View.VISIBLE);
                }
            } else if (!((String) oldAvatar).equals(s.twitter_id)) {
                holder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, s.twitter_id);
                holder.dynamicheadview.setHeaderData(s);
                if (!TextUtils.isEmpty(s.talk_name)) {
                    titlecontent = getContext().getString(R.string.well_no) + s.talk_name + getContext().getString(R.string.well_no) + s.content;
                    holder.disPlayTextView.choseLabel("1", s.talk_name, s.content, position, mTextStateList);
                } else {
                    titlecontent = s.content;
                    holder.disPlayTextView.choseDisplay(s.content, position, mTextStateList);
                }
                if (TextUtils.isEmpty(s.talk_name) && TextUtils.isEmpty(s.content)) {
                    holder.disPlayTextView.setVisibility(View.GONE);
                } else {
                    holder.disPlayTextView.setVisibility(View.VISIBLE);
                }
            } else {
                holder.dynamicheadview.setData(s);
                titlecontent = TextUtils.isEmpty(s.talk_name) ? s.content : getContext().getString(R.string.well_no) + s.talk_name + getContext().getString(R.string.well_no) + s.content;
            }
            if (s.affix_type.equals("2")) {
                holder.conditionvideo.setVisibility(View.VISIBLE);
                // images holds the cover picture here; the list must be non-null, must not print
                // as "[]" and must have at least one entry. Otherwise null is passed and the video
                // view gets no cover.
                if (s.images != null && !s.images.toString().equals("[]") && s.images.size() > 0) {
                    holder.conditionvideo.setData(s.images.get(0), context);
                } else {
                    holder.conditionvideo.setData(null, context);
                }
                // The player gets the first image as its cover, or "" when there is none, and
                // s.affix as the video address.
                holder.conditionvideo.getFrameLayout().setOnClickListener((v) -> {
                    if (s.images != null && s.images.size() > 0) {
                        UiSwitch.bundle(context, VideoPlayActivity.class, new BUN().
                                putString("imagesurl", s.images.get(0)).putString("url", s.affix).ok());
                    } else {
                        UiSwitch.bundle(context, VideoPlayActivity.class, new BUN().
                                putString("imagesurl", "").putString("url", s.affix).ok());
                    }
                });
            } else {
                holder.conditionvideo.setVisibility(View.GONE);
            }
            holder.dynamicFunction.setData(s, position, (DynamicShowPresenter) presenter, titlecontent, "1", DynamicShowAdapter.this);
            holder.disPlayTextView.getContentv().setOnClickListener((v) -> {
                UiSwitch.bundle(getContext(), ConditionDetailActivity.class, new BUN().putString("twitter_id", s.twitter_id)
                        .putInt("position", position).putString("type", "ShowCdRVFragment").ok());
            });
            holder.dynamicheadview.getImgAvatar().setOnClickListener((v) -> {
                if (s.user_id.equals(SPUtil.getString(SpManage.USER_ID))) {
                    // Each avatar click logs an analytics event before navigating: "Need_Dynamic5"
                    // for your own post and "Need_Dynamic4" for another user's. The picture row
                    // logs none.
                    MobclickAgent.onEvent(getContext(), "Need_Dynamic5");
                    UiSwitch.bundle(getContext(), PersonsConditionActivity.class, new BUN().putString("type", "3").ok());
                } else {
                    MobclickAgent.onEvent(getContext(), "Need_Dynamic4");
                    UiSwitch.bundle(getContext(), TaConditionActivity.class,
                            new BUN().putString("user_id", s.user_id).putString("type", "1").ok());
                }

            });
            holder.dynamicheadview.getImageBottom().setOnClickListener((v) -> {
                holder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_top);
                if (SPUtil.getString(SpManage.USER_ID).equals(s.user_id)) {
                    DynamicBottonArrowDialog.setShowDialog(getContext(), holder.dynamicheadview.getImageBottom(), s,
                            (DynamicShowPresenter) presenter, "1", position, DynamicShowAdapter.this, new Dynamic() {
                                @Override
                                public void onRestuse() {
                                    holder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_bottom_gray);
                                }
                            });

                } else {
                    DynamicBottonArrowDialog.setShowDialog(getContext(), holder.dynamicheadview.getImageBottom(), s,
                            (DynamicShowPresenter) presenter, "2", position, DynamicShowAdapter.this, new Dynamic() {
                                @Override
                                public void onRestuse() {
                                    holder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_bottom_gray);
                                }
                            });
                }
            });
            holder.itemView.setOnClickListener((v) -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, s, v);
                }
            });
        } else {
            // The general holder carries both media views and decides each one separately from
            // affix_type. Since this type is only chosen when affix_type is neither "1" nor "2",
            // both views end up hidden for consistent data.
            VHolder holder = (VHolder) holder1;
            Object oldAvatar = holder.dynamicheadview.getImgAvatar().getTag(R.id.glide_tag_id);
            if (oldAvatar == null || oldAvatar == "") {
                holder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, s.twitter_id);
                holder.dynamicheadview.setHeaderData(s);
                if (!TextUtils.isEmpty(s.talk_name)) {
                    titlecontent = getContext().getString(R.string.well_no) + s.talk_name + getContext().getString(R.string.well_no) + s.content;
                    holder.disPlayTextView.choseLabel("1", s.talk_name, s.content, position, mTextStateList);
                } else {
                    titlecontent = s.content;
                    holder.disPlayTextView.choseDisplay(s.content, position, mTextStateList);
                }
                if (TextUtils.isEmpty(s.talk_name) && TextUtils.isEmpty(s.content)) {
                    holder.disPlayTextView.setVisibility(View.GONE);
                } else {
                    holder.disPlayTextView.setVisibility(View.VISIBLE);
                }
            } else if (!((String) oldAvatar).equals(s.twitter_id)) {
                holder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, s.twitter_id);
                holder.dynamicheadview.setHeaderData(s);
                if (!TextUtils.isEmpty(s.talk_name)) {
                    titlecontent = getContext().getString(R.string.well_no) + s.talk_name + getContext().getString(R.string.well_no) + s.content;
                    holder.disPlayTextView.choseLabel("1", s.talk_name, s.content, position, mTextStateList);
                } else {
                    titlecontent = s.content;
                    holder.disPlayTextView.choseDisplay(s.content, position, mTextStateList);
                }
                if (TextUtils.isEmpty(s.talk_name) && TextUtils.isEmpty(s.content)) {
                    holder.disPlayTextView.setVisibility(View.GONE);
                } else {
                    holder.disPlayTextView.setVisibility(View.VISIBLE);
                }
            } else {
                holder.dynamicheadview.setData(s);
                titlecontent = TextUtils.isEmpty(s.talk_name) ? s.content : getContext().getString(R.string.well_no) + s.talk_name + getContext().getString(R.string.well_no) + s.content;
            }
            // The check repeats the picture row's grid logic, so this holder could also show
            // images if given an affix_type of "1".
            if (s.affix_type.equals("1")) {
                holder.layoutNineGrid.setVisibility(View.VISIBLE);
                holder.layoutNineGrid.setIsShowAll(false);
                holder.layoutNineGrid.setUrlList(s.images);
            } else {
                holder.layoutNineGrid.setVisibility(View.GONE);
            }
            // The check repeats the video row's cover and player logic for an affix_type of "2".
            if (s.affix_type.equals("2")) {
                holder.conditionvideo.setVisibility(View.VISIBLE);
                if (s.images != null && !s.images.toString().equals("[]") && s.images.size() > 0) {
                    holder.conditionvideo.setData(s.images.get(0), context);
                } else {
                    holder.conditionvideo.setData(null, context);
                }
                holder.conditionvideo.getFrameLayout().setOnClickListener((v) -> {
                    if (s.images != null && s.images.size() > 0) {
                        UiSwitch.bundle(context, VideoPlayActivity.class, new BUN().
                                putString("imagesurl", s.images.get(0)).putString("url", s.affix).ok());
                    } else {
                        UiSwitch.bundle(context, VideoPlayActivity.class, new BUN().
                                putString("imagesurl", "").putString("url", s.affix).ok());
                    }
                });
            } else {
                holder.conditionvideo.setVisibility(View.GONE);
            }
            // The action bar receives the same arguments as in the other two rows, including mode
            // "1".
            holder.dynamicFunction.setData(s, position, (DynamicShowPresenter) presenter, titlecontent, "1", DynamicShowAdapter.this);
            holder.disPlayTextView.getContentv().setOnClickListener((v) -> {
                UiSwitch.bundle(getContext(), ConditionDetailActivity.class, new BUN().putString("twitter_id", s.twitter_id)
                        .putInt("position", position).putString("type", "ShowCdRVFragment").ok());
            });
            // This avatar handler matches the video row's, including the analytics events.
            holder.dynamicheadview.getImgAvatar().setOnClickListener((v) -> {
                if (s.user_id.equals(SPUtil.getString(SpManage.USER_ID))) {
                    MobclickAgent.onEvent(getContext(), "Need_Dynamic5");
                    UiSwitch.bundle(getContext(), PersonsConditionActivity.class, new BUN().putString("type", "3").ok());
                } else {
                    MobclickAgent.onEvent(getContext(), "Need_Dynamic4");
                    UiSwitch.bundle(getContext(), TaConditionActivity.class,
                            new BUN().putString("user_id", s.user_id).putString("type", "1").ok());
                }

            });
            holder.dynamicheadview.getImageBottom().setOnClickListener((v) -> {
                holder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_top);
                if (SPUtil.getString(SpManage.USER_ID).equals(s.user_id)) {
                    DynamicBottonArrowDialog.setShowDialog(getContext(), holder.dynamicheadview.getImageBottom(), s,
                            (DynamicShowPresenter) presenter, "1", position, DynamicShowAdapter.this, new Dynamic() {
                                @Override
                                public void onRestuse() {
                                    holder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_bottom_gray);
                                }
                            });

                } else {
                    DynamicBottonArrowDialog.setShowDialog(getContext(), holder.dynamicheadview.getImageBottom(), s,
                            (DynamicShowPresenter) presenter, "2", position, DynamicShowAdapter.this, new Dynamic() {
                                @Override
                                public void onRestuse() {
                                    holder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_bottom_gray);
                                }
                            });
                }
            });
            // This row click handler is the same as in the other two branches.
            holder.itemView.setOnClickListener((v) -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, s, v);
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so position 4 always reports id 4 whatever post sits there.
        // Ids follow positions, not posts.
        return position;
    }


    /**
     * Holder for the general row. Its fields are filled by ButterKnife.bind from the views whose
     * ids are in the annotations.
     */
    static class VHolder extends BaseVH {
        @BindView(R.id.dynamicheadview)
        DynamicHeadView dynamicheadview;
        @BindView(R.id.displaytextview)
        DisplayTextView disPlayTextView;
        @BindView(R.id.layout_nine_grid)
        NineGridTestLayout layoutNineGrid;
        @BindView(R.id.condition_video)
        ConditionVideoView conditionvideo;
        @BindView(R.id.dynamic_function)
        DynamicFunctionView dynamicFunction;

        VHolder(View view) {
            super(view);
            // If binding throws, the error is only printed and the holder is still returned with
            // its fields unset.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holder for the video row. It has no grid field, so the video branch of onBindViewHolder
     * never touches a grid.
     */
    static class VHolderVideo extends BaseVH {
        @BindView(R.id.dynamicheadview)
        DynamicHeadView dynamicheadview;
        @BindView(R.id.displaytextview)
        DisplayTextView disPlayTextView;
        @BindView(R.id.condition_video)
        ConditionVideoView conditionvideo;
        @BindView(R.id.dynamic_function)
        DynamicFunctionView dynamicFunction;

        VHolderVideo(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holder for the picture row. It has no video field, so only the picture branch may use it.
     */
    static class VHolderImages extends BaseVH {
        @BindView(R.id.dynamicheadview)
        DynamicHeadView dynamicheadview;
        @BindView(R.id.displaytextview)
        DisplayTextView disPlayTextView;
        @BindView(R.id.layout_nine_grid)
        NineGridTestLayout layoutNineGrid;
        @BindView(R.id.dynamic_function)
        DynamicFunctionView dynamicFunction;

        VHolderImages(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
