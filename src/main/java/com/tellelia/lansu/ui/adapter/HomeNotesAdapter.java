/*
 * Binds a list of Condition posts to list rows in three layouts, chosen from each post's
 * affix_type: an image grid, a single video, or a generic row that holds both widgets.
 * getItemViewType picks the type and onCreateViewHolder inflates the matching layout and holder.
 * onBindViewHolder then fills the header, text, media and action bar. Each holder stores, in its
 * avatar's tag, the twitter_id of the post it last fully bound, so rebinding the same post skips
 * rebuilding the header and text. Text state shared across rows lives in mTextStateList, and
 * clicks on the avatar, the video and the row open other screens through UiSwitch.bundle.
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
import com.tellelia.lansu.ui.mvp.presenter.HomePresenter;
import com.tellelia.lansu.ui.widget.ConditionVideoView;
import com.tellelia.lansu.ui.widget.DisplayTextView;
import com.tellelia.lansu.ui.widget.DynamicFunctionView;
import com.tellelia.lansu.ui.widget.DynamicHeadView;
import com.tellelia.lansu.ui.widget.nine.NineGridTestLayout;
import com.umeng.analytics.MobclickAgent;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.common.ui.BaseVH;
import com.torverio.utils.BUN;
import com.torverio.utils.SPUtil;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.irecyclerview.IViewHolder;

public class HomeNotesAdapter extends BaseAdapter {

    /**
     * Handed, with the item position, to DisplayTextView.choseLabel and choseDisplay on each full
     * bind. Because the adapter holds it rather than a holder, whatever those calls keep in it
     * survives holder recycling and is shared by all three row types.
     */
    SparseArray<Integer> mTextStateList = new SparseArray<>();

    /**
     * context and presenter go to BaseAdapter. onBindViewHolder later casts presenter back to
     * HomePresenter for every action bar, so a HomePresenter is required here.
     */
    public HomeNotesAdapter(Context context, HomePresenter presenter) {
        super(context, presenter);
    }


    /**
     * The view types come from getItemViewType: 1 gets the image layout, 2 the video layout, and
     * any other value the generic layout.
     */
    @Override
    public IViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_dynamic_images, viewGroup, false);
            return new VHolderImages(inflate);
        } else if (viewType == 2) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_dynamic_video, viewGroup, false);
            return new VHolderVideo(inflate);
        } else {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_dynamic_show, viewGroup, false);
            return new VHolder(inflate);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // data must hold only Condition objects, since each element is cast without a check.
        Condition condition = (Condition) data.get(position);
        // Example: affix_type "1" returns 1 and "2" returns 2. Any other string, such as "0",
        // returns 3, which onCreateViewHolder maps to the generic VHolder.
        if (condition.affix_type.equals("1")) {
            return 1;
        } else if (condition.affix_type.equals("2")){
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Holder for item_dynamic_show. It carries both the nine-grid and the video widget, so
     * onBindViewHolder must set the visibility of each one from affix_type.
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

        VHolder(View v) {
            super(v);
            // A bind failure is caught and printed, which leaves the annotated fields unset rather
            // than failing row creation.
            try {
                ButterKnife.bind(this, v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holder for item_dynamic_images. It matches VHolder except that it has no video widget, so
     * the image branch never reads one.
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

        VHolderImages(View v) {
            super(v);
            try {
                ButterKnife.bind(this, v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holder for item_dynamic_video, with the video widget in place of the nine-grid.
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

        VHolderVideo(View v) {
            super(v);
            try {
                ButterKnife.bind(this, v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the position, so an item's id changes whenever items before it are inserted
        // or removed.
        return position;
    }

    @Override
    public void onBindViewHolder(IViewHolder vh, int position) {
        if (vh == null)
            return;
        // The type is recomputed from the same position, so it matches the holder class
        // onCreateViewHolder built for it. The casts in each branch below rely on that match.
        int type = getItemViewType(position);
        // Final so that the click listeners set below capture the post of this bind.
        final Condition condition = (Condition) data.get(position);
        // Set to 1 only when this holder has not yet shown this post.
        int fistlook = 0;
        String content = "";
        if (type == 1) {
            final VHolderImages holder = (VHolderImages) vh;
            // The header's bottom image is hidden on every bind, in all three branches.
            holder.dynamicheadview.getImageBottom().setVisibility(View.GONE);
            // The tag holds the twitter_id written at the last full bind. A non-null tag is cast
            // to String, so only String values may be stored under glide_tag_id on this view.
            Object obj = holder.dynamicheadview.getImgAvatar().getTag(R.id.glide_tag_id);
            boolean noTag = obj == null || obj == "";

            if (noTag) {
                fistlook = 1;
            } else if (!((String) obj).equals(condition.twitter_id)) {
                fistlook = 1;
            }
            // Only a fresh holder, or one recycled from another post, rebinds the header and the
            // text. Rebinding the same post refreshes the header through setData alone and builds
            // the content again.
            if (fistlook == 1) {
                // The tag is written before the header is filled, so the next bind of this holder
                // with the same twitter_id takes the short path.
                holder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, condition.twitter_id);
                holder.dynamicheadview.setHeaderData(condition);
                // Example: content "hi", talk_name "cat" and well_no W give "WcatWhi", whether the
                // avatar was untagged or the tag held another post's id.
                if (!TextUtils.isEmpty(condition.talk_name)) {
                    content = getContext().getString(R.string.well_no) + condition.talk_name + getContext().getString(R.string.well_no)
                            + condition.content;
                    // With a talk_name, the text view gets label mode "1" plus the name and
                    // content; without one, it shows only the content. Both calls pass position
                    // and the shared state array.
                    holder.disPlayTextView.choseLabel("1", condition.talk_name, condition.content, position, mTextStateList);
                } else {
                    content = condition.content;
                    holder.disPlayTextView.choseDisplay(condition.content, position, mTextStateList);
                }
                // The text view is hidden only when talk_name and content are both empty. For
                // example, an empty talk_name with content "hi" leaves it visible.
                if (TextUtils.isEmpty(condition.talk_name) && TextUtils.isEmpty(condition.content))
                    holder.disPlayTextView.setVisibility(View.GONE);
                else
                    holder.disPlayTextView.setVisibility(View.VISIBLE);
            } else {
                // The short path refreshes the header through setData and leaves disPlayTextView
                // as it was, still showing this same post's text.
                holder.dynamicheadview.setData(condition);
                // Produces the same string the full-bind path builds, so dynamicFunction gets
                // identical content whichever path ran.
                content = TextUtils.isEmpty(condition.talk_name) ? condition.content : getContext().getString(R.string.well_no) + condition.talk_name + getContext().getString(R.string.well_no) + condition.content;
            }
            // Visibility is set again on every bind, because a recycled holder may carry the state
            // left by an earlier post.
            if (condition.affix_type.equals("1")) {//照片类型
                holder.layoutNineGrid.setVisibility(View.VISIBLE);
                holder.layoutNineGrid.setIsShowAll(false);
                holder.layoutNineGrid.setUrlList(condition.images);
            }else{
                holder.layoutNineGrid.setVisibility(View.GONE);
            }
            // content is the string built above.
            holder.dynamicFunction.setData(condition, position, (HomePresenter) presenter,content, "1",this);

            // Listeners are replaced on every bind and capture this bind's condition and position.
            // A user_id equal to the one stored under SpManage.USER_ID opens
            // PersonsConditionActivity with type "3". Any other user_id opens TaConditionActivity
            // with that user_id and type "1". In this branch no analytics event is recorded.
            holder.dynamicheadview.getImgAvatar().setOnClickListener(v -> {
                if (condition.user_id.equals(SPUtil.getString(SpManage.USER_ID))) {
                    UiSwitch.bundle(getContext(), PersonsConditionActivity.class, new BUN().putString("type", "3").ok());
                } else {
                    UiSwitch.bundle(getContext(), TaConditionActivity.class,
                            new BUN().putString("user_id", condition.user_id).putString("type", "1").ok());
                }
            });
            /**
             * 动态详情
             */
            holder.itemView.setOnClickListener(v -> UiSwitch.bundle(getContext(), ConditionDetailActivity.class,
                    new BUN().putString("twitter_id", condition.twitter_id).putInt("position", position).putString("type", "ShowCdRVFragment").ok()));
        } else if (type == 2) {
            // The video branch follows the image branch for the header, tag and text, then fills
            // the video widget instead of the grid.
            final VHolderVideo holder = (VHolderVideo) vh;
            holder.dynamicheadview.getImageBottom().setVisibility(View.GONE);
            Object obj = holder.dynamicheadview.getImgAvatar().getTag(R.id.glide_tag_id);
            boolean noTag = obj == null || obj == "";
            if (noTag) {
                fistlook = 1;
            } else if (!((String) obj).equals(condition.twitter_id)) {
                fistlook = 1;
            }
            if (fistlook == 1) {
                holder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, condition.twitter_id);
                holder.dynamicheadview.setHeaderData(condition);
                if (!TextUtils.isEmpty(condition.talk_name)) {
                    content = getContext().getString(R.string.well_no) + condition.talk_name + getContext().getString(R.string.well_no)
                            + condition.content;
                    holder.disPlayTextView.choseLabel("1", condition.talk_name, condition.content, position, mTextStateList);
                } else {
                    content = condition.content;

                    holder.disPlayTextView.choseDisplay(condition.content, position, mTextStateList);
                }
                if (TextUtils.isEmpty(condition.talk_name) && TextUtils.isEmpty(condition.content))
                    holder.disPlayTextView.setVisibility(View.GONE);
                else
                    holder.disPlayTextView.setVisibility(View.VISIBLE);
            } else {
                holder.dynamicheadview.setData(condition);
                content = TextUtils.isEmpty(condition.talk_name) ? condition.content : getContext().getString(R.string.well_no) + condition.talk_name + getContext().getString(R.string.well_no) + condition.content;
            }

            if (condition.affix_type.equals("2")) {
                holder.conditionvideo.setVisibility(View.VISIBLE);
                // The cover is null when images is null or empty, and the first entry otherwise.
                // For example, images ["a","b"] passes "a". An empty list is caught by the
                // toString check before size is read.
                if (condition.images == null || condition.images.toString().equals("[]") || condition.images.size() <= 0)
                    holder.conditionvideo.setData(null, context);
                else
                    holder.conditionvideo.setData(condition.images.get(0), context);

                // images is read again at click time. "imagesurl" gets "" when there is no image
                // and the first image otherwise, while "url" is always condition.affix.
                holder.conditionvideo.getFrameLayout().setOnClickListener(v -> {
                    if (condition.images == null || condition.images.size() <= 0)
                        UiSwitch.bundle(context, VideoPlayActivity.class,
                                new BUN().putString("imagesurl", "").putString("url", condition.affix).ok());
                    else
                        UiSwitch.bundle(context, VideoPlayActivity.class,
                                new BUN().putString("imagesurl", condition.images.get(0)).putString("url", condition.affix).ok());
                });
            } else {
                holder.conditionvideo.setVisibility(View.GONE);
            }

            // The content built above goes to the action bar with the same "1" argument used in
            // every branch.
            holder.dynamicFunction.setData(condition, position, (HomePresenter) presenter, content,"1", this);
            holder.dynamicheadview.getImgAvatar().setOnClickListener(v -> {
                if (condition.user_id.equals(SPUtil.getString(SpManage.USER_ID))) {
                    // Records the Umeng event Need_Dynamic5 before opening the user's own profile
                    // screen. A different user records Need_Dynamic4 instead.
                    MobclickAgent.onEvent(
                            getContext(),
                            "Need_Dynamic5"
                    );
                    UiSwitch.bundle(getContext(), PersonsConditionActivity.class, new BUN().putString("type", "3").ok());
                } else {
                    MobclickAgent.onEvent(
                            getContext(),
                            "Need_Dynamic4"
                    );
                    UiSwitch.bundle(getContext(), TaConditionActivity.class,
                            new BUN().putString("user_id", condition.user_id).putString("type", "1").ok());
                }
            });
            // The position put in the bundle is the one from this bind. It is not reread at click
            // time, so it can lag if rows move without being rebound.
            holder.itemView.setOnClickListener(v -> UiSwitch.bundle(getContext(), ConditionDetailActivity.class,
                    new BUN().putString("twitter_id", condition.twitter_id).putInt("position", position).putString("type", "ShowCdRVFragment").ok()));
        } else {
            // The generic branch uses the same header and text logic, then sets both the grid and
            // the video widget, since this layout holds both.
            final VHolder holder = (VHolder) vh;
            holder.dynamicheadview.getImageBottom().setVisibility(View.GONE);
            Object obj = holder.dynamicheadview.getImgAvatar().getTag(R.id.glide_tag_id);
            boolean noTag = obj == null || obj == "";
            if (noTag) {
                fistlook = 1;
            } else if (!((String) obj).equals(condition.twitter_id)) {
                fistlook = 1;
            }
            if (fistlook == 1) {
                holder.dynamicheadview.getImgAvatar().setTag(R.id.glide_tag_id, condition.twitter_id);
                holder.dynamicheadview.setHeaderData(condition);
                if (!TextUtils.isEmpty(condition.talk_name)) {
                    content = getContext().getString(R.string.well_no) + condition.talk_name + getContext().getString(R.string.well_no)
                            + condition.content;
                    holder.disPlayTextView.choseLabel("1", condition.talk_name, condition.content, position, mTextStateList);
                } else {
                    content = condition.content;

                    holder.disPlayTextView.choseDisplay(condition.content, position, mTextStateList);
                }
                if (TextUtils.isEmpty(condition.talk_name) && TextUtils.isEmpty(condition.content))
                    holder.disPlayTextView.setVisibility(View.GONE);
                else
                    holder.disPlayTextView.setVisibility(View.VISIBLE);
            } else {
                holder.dynamicheadview.setData(condition);
                content = TextUtils.isEmpty(condition.talk_name) ? condition.content : getContext().getString(R.string.well_no) + condition.talk_name + getContext().getString(R.string.well_no) + condition.content;
            }
            // The grid is shown with setIsShowAll(false) and this post's image list only for
            // affix_type "1"; any other type hides it.
            if (condition.affix_type.equals("1")) {
                holder.layoutNineGrid.setVisibility(View.VISIBLE);
                holder.layoutNineGrid.setIsShowAll(false);
                holder.layoutNineGrid.setUrlList(condition.images);
            }else{
                holder.layoutNineGrid.setVisibility(View.GONE);
            }
            // The video widget is shown only for affix_type "2" and hidden otherwise, so at most
            // one of the two media widgets is ever visible in this row.
            if (condition.affix_type.equals("2")) {
                holder.conditionvideo.setVisibility(View.VISIBLE);
                if (condition.images == null || condition.images.toString().equals("[]") || condition.images.size() <= 0)
                    holder.conditionvideo.setData(null, context);
                else
                    holder.conditionvideo.setData(condition.images.get(0), context);

                // This handler is built the same way as the video branch's: it reads images at
                // click time and falls back to "" for the cover.
                holder.conditionvideo.getFrameLayout().setOnClickListener(v -> {
                    if (condition.images == null || condition.images.size() <= 0)
                        UiSwitch.bundle(context, VideoPlayActivity.class,
                                new BUN().putString("imagesurl", "").putString("url", condition.affix).ok());
                    else
                        UiSwitch.bundle(context, VideoPlayActivity.class,
                                new BUN().putString("imagesurl", condition.images.get(0)).putString("url", condition.affix).ok());
                });
            } else {
                holder.conditionvideo.setVisibility(View.GONE);
            }

            holder.dynamicFunction.setData(condition, position, (HomePresenter) presenter, content, "1",this);
            // The avatar click records Need_Dynamic5 or Need_Dynamic4 before switching screens,
            // depending on whether the post's user_id matches the stored USER_ID.
            holder.dynamicheadview.getImgAvatar().setOnClickListener(v -> {
                if (condition.user_id.equals(SPUtil.getString(SpManage.USER_ID))) {
                    MobclickAgent.onEvent(
                            getContext(),
                            "Need_Dynamic5"
                    );
                    UiSwitch.bundle(getContext(), PersonsConditionActivity.class, new BUN().putString("type", "3").ok());
                } else {
                    MobclickAgent.onEvent(
                            getContext(),
                            "Need_Dynamic4"
                    );
                    UiSwitch.bundle(getContext(), TaConditionActivity.class,
                            new BUN().putString("user_id", condition.user_id).putString("type", "1").ok());
                }
            });
            // The row click opens ConditionDetailActivity with twitter_id, the bound position and
            // type "ShowCdRVFragment", just as the other two branches do.
            holder.itemView.setOnClickListener(v -> UiSwitch.bundle(getContext(), ConditionDetailActivity.class,
                    new BUN().putString("twitter_id", condition.twitter_id).putInt("position", position).putString("type", "ShowCdRVFragment").ok()));
        }
    }

}
