/*
 * Feeds a list of Condition posts into a recycler. For each item it picks one of three row layouts
 * from affix_type and fills in the header, text, image grid or video, and action bar. Taps on a
 * row open a detail, video or report screen, or a popup from the header arrow. The popup's follow
 * action passes a reply listener to the presenter, and that listener writes the new follow state
 * into the adapter's isFriend field and posts it to the Handler given at construction. isFriend is
 * also copied from the item at position 0 each time that row is bound, and the popup reads it to
 * choose between following and unfollowing.
 */
package com.tellelia.lansu.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.activity.ConditionDetailActivity;
import com.tellelia.lansu.ui.activity.ReportDetailActivity;
import com.tellelia.lansu.ui.activity.VideoPlayActivity;
import com.tellelia.lansu.ui.mvp.model.Condition;
import com.tellelia.lansu.ui.mvp.presenter.TaConditionPresenter;
import com.tellelia.lansu.ui.widget.ConditionVideoView;
import com.tellelia.lansu.ui.widget.DisplayTextView;
import com.tellelia.lansu.ui.widget.DynamicFunctionView;
import com.tellelia.lansu.ui.widget.DynamicHeadView;
import com.tellelia.lansu.ui.widget.nine.NineGridTestLayout;
import com.tellelia.lansu.ui.widget.popup.SmartPopupWindow;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.common.ui.BaseVH;
import com.torverio.utils.BUN;
import com.torverio.utils.Toasts;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.LineView;
import com.torverio.widget.irecyclerview.IViewHolder;

public class TaConditionAdapter extends BaseAdapter {
    /**
     * The constructor overwrites this value. When it is non-null and not "1", opening the detail
     * screen from a row's text also finishes the hosting Activity.
     */
    private String type="1";
    /**
     * Starts at 0, and within this class it is only read, through getZhuanfa_num.
     */
    public int zhuanfa_num=0;
    /**
     * The construction context. It is cast to Activity when a row finishes its screen, and it is
     * passed to the video views as their context.
     */
    private Context con;
    public RelativeLayout layout;
    /**
     * A single map shared by every row, handed to the text view's choseLabel and choseDisplay
     * calls together with that row's position.
     */
    SparseArray<Integer> mTextStateList;
    /**
     * Sets the type string sent to the detail screen: "4" and "7" map to screen names, and any
     * other value maps to an empty string. It must be non-null, because the click handlers call
     * equals on it.
     */
    private String subcontent;
    /**
     * Receives the follow-state messages built in sendMessage. It must be non-null by the time a
     * follow reply with status 1 arrives.
     */
    Handler handler;

    /**
     * The context is cast to Activity when a row's text finishes the screen, so for any type other
     * than "1" it must be an Activity.
     */
    public TaConditionAdapter(Context context, TaConditionPresenter presenter, String type,String subcontent,Handler handler) {
        super(context,presenter);
        con=context;
        this.type=type;
        mTextStateList = new SparseArray<>();
        this.subcontent=subcontent;
        this.handler=handler;
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // These view types must match getItemViewType: 1 is the image layout, 2 the video layout,
        // anything else the generic layout.
        if (viewType ==1){
            View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_images, parent, false);
            VHolderImages conditionsVHolder=new VHolderImages(view);
            return conditionsVHolder;
        }else if (viewType ==2){
            View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_video, parent, false);
            VHolderVideo conditionsVHolder=new VHolderVideo(view);
            return conditionsVHolder;
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_conditions_ta, parent, false);
            VHolder conditionsVHolder=new VHolder(view);
            return conditionsVHolder;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // affix_type must be non-null. "1" gives 1 and "2" gives 2. Any other value, such as "0"
        // or "3", gives 3, which onCreateViewHolder maps to the generic layout.
        Condition condition= (Condition) data.get(position);

        if (condition.affix_type.equals("1")){
            return 1;
        }else if (condition.affix_type.equals("2")){
            return 2;
        }else {
            return 3;
        }
    }


    @Override
    public void onBindViewHolder(final IViewHolder holder, final int position) {
        // A null holder is ignored and its row keeps whatever it showed before.
        if (holder==null)return;
        final Condition condition= (Condition) data.get(position);
        // Text handed to the action bar. It stays empty unless one of the header branches below
        // rebinds the text.
        String kuozhanContent="";
        int viewType=getItemViewType(position);
        if (viewType==1){
            final VHolderImages vHolder= (VHolderImages) holder;

            // The avatar tag decides whether the header and text are bound. They are bound when
            // the tag is unset, or when it is set but differs from the item's user_avatar, and
            // either way the tag is then set to twitter_id.
            Object object=vHolder.dynamicheadview.getImgAvatar().getTag(R.id.glide_ta_tag_id);
            if (object == null||object==""){
                vHolder.dynamicheadview.getImgAvatar().setTag(R.id.glide_ta_tag_id, condition.twitter_id);
                vHolder.dynamicheadview.setHeaderData(condition);

                if (TextUtils.isEmpty(condition.content)&&TextUtils.isEmpty(condition.talk_name)){
                    vHolder.disPlayTextView.setVisibility(View.GONE);
                }else {
                    vHolder.disPlayTextView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(condition.talk_name)){//带有超链接的文本判断
                        // With a topic name, the text is content, the well_no string, talk_name,
                        // then well_no again. For example, content "hi" and talk_name "run" give
                        // "hi" + W + "run" + W, where W is that string resource.
                        kuozhanContent=condition.content+getContext().getString(R.string.well_no)+condition.talk_name+getContext().getString(R.string.well_no);
                        // choseLabel gets talk_name and content separately, while choseDisplay
                        // below gets the content alone.
                        vHolder.disPlayTextView.choseLabel("1", condition.talk_name, condition.content, position, mTextStateList);
                    }else {
                        kuozhanContent=condition.content;
                        vHolder.disPlayTextView.choseDisplay(condition.content, position, mTextStateList);
                    }
                }
            }else if (!((String) object).equals(condition.user_avatar)){
                // Reached when a recycled holder's tag is set but does not match this item's
                // user_avatar. The holder is then bound the same way as a fresh one.
                vHolder.dynamicheadview.getImgAvatar().setTag(R.id.glide_ta_tag_id, condition.twitter_id);
                vHolder.dynamicheadview.setHeaderData(condition);



                if (TextUtils.isEmpty(condition.content)&&TextUtils.isEmpty(condition.talk_name)){
                    vHolder.disPlayTextView.setVisibility(View.GONE);
                }else {
                    vHolder.disPlayTextView.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(condition.talk_name)){//带有超链接的文本判断
                        kuozhanContent=condition.content+getContext().getString(R.string.well_no)+condition.talk_name+getContext().getString(R.string.well_no);
                        vHolder.disPlayTextView.choseLabel("1", condition.talk_name, condition.content, position, mTextStateList);
                    }else {
                        kuozhanContent=condition.content;
                        vHolder.disPlayTextView.choseDisplay(condition.content, position, mTextStateList);
                    }
                }

            }

            // Visibility is set again here so that a row that skipped both binding branches still
            // shows or hides the text for this item.
            if (TextUtils.isEmpty(condition.talk_name)&&TextUtils.isEmpty(condition.content)){
                vHolder.disPlayTextView.setVisibility(View.GONE);
            }else {
                vHolder.disPlayTextView.setVisibility(View.VISIBLE);
            }

            // Binding the first row copies its is_friend into the adapter-wide isFriend, which the
            // popup reads to choose between follow and unfollow.
            if (position==0){
                isFriend= condition.is_friend;
            }


            //图片
            if (condition.images!=null&&condition.images.size()>0&&condition.affix_type.equals("1")){
                // Reached only for a non-empty image list on an affix_type "1" item. Otherwise the
                // else branch hides the grid, so a recycled row shows no leftover images.
                vHolder.layoutNineGrid.setIsShowAll(false);
                vHolder.layoutNineGrid.setUrlList(condition.images);
                vHolder.layoutNineGrid.setVisibility(View.VISIBLE);

            }else {
                vHolder.layoutNineGrid.setVisibility(View.GONE);

            }


            // The action bar gets the item, its position, the presenter, the built text,
            // subcontent and this adapter.
            vHolder.dynamicFunction.setData(condition,position,(TaConditionPresenter) presenter,kuozhanContent,subcontent,this);

            // Tapping the text opens the detail screen with twitter_id, position and a type taken
            // from subcontent. "4" gives "TaConditionActivity", "7" gives
            // "PersonsConditionActivity", and any other value gives an empty string.
            vHolder.disPlayTextView.getContentv().setOnClickListener(view -> {
                String str1="";
                if (subcontent.equals("4")){
                    str1="TaConditionActivity";
                }
                if (subcontent.equals("7")){
                    str1="PersonsConditionActivity";
                }
                UiSwitch.bundle(getContext(), ConditionDetailActivity.class, new BUN()
                        .putString("twitter_id",condition.twitter_id)
                        .putInt("position",position)
                        .putString("type",str1).ok());
                // When type is non-null and not "1", the current Activity is finished right after
                // the detail screen is started.
                if (type!=null&&!type.equals("1")){
                    if (con!=null)((Activity)con).finish();
                }
            });

            // The arrow turns upward while the popup is open. The popup's dismiss listener in
            // setShowDialog turns it back down.
            vHolder.dynamicheadview.getImageBottom().setOnClickListener(view -> {
                vHolder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_top);
                setShowDialog(vHolder.dynamicheadview.getImageBottom(),condition, (TaConditionPresenter) presenter);
            });

            // Row taps reach the listener only if one is set, and they pass the position and item
            // captured when the row was bound.
            vHolder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener!=null)
                    mOnItemClickListener.onItemClick(position,condition,view);
            });
        }else if (viewType==2){
//          视频
            final VHolderVideo vHolderVideo= (VHolderVideo) holder;

            // Binds the header and text exactly as the image row does, using the video layout's
            // views.
            Object object=vHolderVideo.dynamicheadview.getImgAvatar().getTag(R.id.glide_ta_tag_id);
            if (object == null||object==""){
                vHolderVideo.dynamicheadview.getImgAvatar().setTag(R.id.glide_ta_tag_id, condition.twitter_id);
                vHolderVideo.dynamicheadview.setHeaderData(condition);



                if (TextUtils.isEmpty(condition.content)&&TextUtils.isEmpty(condition.talk_name)){
                    vHolderVideo.disPlayTextView.setVisibility(View.GONE);
                }else {
                    vHolderVideo.disPlayTextView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(condition.talk_name)){//带有超链接的文本判断
                        kuozhanContent=condition.content+getContext().getString(R.string.well_no)+condition.talk_name+getContext().getString(R.string.well_no);
                        vHolderVideo.disPlayTextView.choseLabel("1", condition.talk_name, condition.content, position, mTextStateList);
                    }else {
                        kuozhanContent=condition.content;
                        vHolderVideo.disPlayTextView.choseDisplay(condition.content, position, mTextStateList);
                    }
                }
            }else if (!((String) object).equals(condition.user_avatar)){
                vHolderVideo.dynamicheadview.getImgAvatar().setTag(R.id.glide_ta_tag_id, condition.twitter_id);
                vHolderVideo.dynamicheadview.setHeaderData(condition);



                if (TextUtils.isEmpty(condition.content)&&TextUtils.isEmpty(condition.talk_name)){
                    vHolderVideo.disPlayTextView.setVisibility(View.GONE);
                }else {
                    vHolderVideo.disPlayTextView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(condition.talk_name)){//带有超链接的文本判断
                        kuozhanContent=condition.content+getContext().getString(R.string.well_no)+condition.talk_name+getContext().getString(R.string.well_no);
                        vHolderVideo.disPlayTextView.choseLabel("1", condition.talk_name, condition.content, position, mTextStateList);
                    }else {
                        kuozhanContent=condition.content;
                        vHolderVideo.disPlayTextView.choseDisplay(condition.content, position, mTextStateList);
                    }
                }

            }

            if (TextUtils.isEmpty(condition.talk_name)&&TextUtils.isEmpty(condition.content)){
                vHolderVideo.disPlayTextView.setVisibility(View.GONE);
            }else {
                vHolderVideo.disPlayTextView.setVisibility(View.VISIBLE);
            }

            if (position==0){
                isFriend= condition.is_friend;
            }

            // The video view shows only for affix_type "2". Its cover is the first image when the
            // list is non-empty, and null otherwise.
            if (condition.affix_type.equals("2")){
                vHolderVideo.conditionvideo.setVisibility(View.VISIBLE);
                if (condition.images!=null&&!condition.images.toString().equals("[]")&&condition.images.size()>0){
                    vHolderVideo.conditionvideo.setData(condition.images.get(0),con);
                }else {
                    vHolderVideo.conditionvideo.setData(null,con);
                }


                // Tapping the video opens the player with two values: the first image as
                // imagesurl, or an empty string when there are no images, and affix as url.
                vHolderVideo.conditionvideo.getFrameLayout().setOnClickListener(view ->{
                    if (condition.images!=null&&condition.images.size()>0){
                        UiSwitch.bundle(context, VideoPlayActivity.class, new BUN().putString("imagesurl",condition.images.get(0)).
                                putString("url", condition.affix).ok());
                    }else {
                        UiSwitch.bundle(context, VideoPlayActivity.class, new BUN().putString("imagesurl","").
                                putString("url", condition.affix).ok());
                    }

                });

            }else {
                vHolderVideo.conditionvideo.setVisibility(View.GONE);
            }

            // Same action bar setup as the image row, with the video row's views.
            vHolderVideo.dynamicFunction.setData(condition,position,(TaConditionPresenter) presenter,kuozhanContent,subcontent,this);

            // Same detail navigation as the image row, including the finish of the Activity when
            // type is not "1".
            vHolderVideo.disPlayTextView.getContentv().setOnClickListener(view -> {
                String str1="";
                if (subcontent.equals("4")){
                    str1="TaConditionActivity";
                }
                if (subcontent.equals("7")){
                    str1="PersonsConditionActivity";
                }
                UiSwitch.bundle(getContext(), ConditionDetailActivity.class, new BUN()
                        .putString("twitter_id",condition.twitter_id)
                        .putInt("position",position)
                        .putString("type",str1).ok());
                if (type!=null&&!type.equals("1")){
                    if (con!=null)((Activity)con).finish();
                }
            });
            vHolderVideo.dynamicheadview.getImageBottom().setOnClickListener(view -> {
                vHolderVideo.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_top);
                setShowDialog(vHolderVideo.dynamicheadview.getImageBottom(),condition, (TaConditionPresenter) presenter);});

            vHolderVideo.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener!=null)
                    mOnItemClickListener.onItemClick(position,condition,view);
            });
        }else {
            final VHolder vHolder= (VHolder) holder;

            // Binds the header and text exactly as the other rows do, using headerView and
            // displaytextview.
            Object object=vHolder.headerView.getImgAvatar().getTag(R.id.glide_ta_tag_id);
            if (object == null||object==""){
                vHolder.headerView.getImgAvatar().setTag(R.id.glide_ta_tag_id, condition.twitter_id);
                vHolder.headerView.setHeaderData(condition);

                if (TextUtils.isEmpty(condition.content)&&TextUtils.isEmpty(condition.talk_name)){
                    vHolder.displaytextview.setVisibility(View.GONE);
                }else {
                    vHolder.displaytextview.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(condition.talk_name)){//带有超链接的文本判断
                        kuozhanContent=condition.content+getContext().getString(R.string.well_no)+condition.talk_name+getContext().getString(R.string.well_no);
                        vHolder.displaytextview.choseLabel("1", condition.talk_name, condition.content, position, mTextStateList);
                    }else {
                        kuozhanContent=condition.content;
                        vHolder.displaytextview.choseDisplay(condition.content, position, mTextStateList);
                    }
                }
            }else if (!((String) object).equals(condition.user_avatar)){
                vHolder.headerView.getImgAvatar().setTag(R.id.glide_ta_tag_id, condition.twitter_id);
                vHolder.headerView.setHeaderData(condition);

                if (TextUtils.isEmpty(condition.content)&&TextUtils.isEmpty(condition.talk_name)){
                    vHolder.displaytextview.setVisibility(View.GONE);
                }else {
                    vHolder.displaytextview.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(condition.talk_name)){//带有超链接的文本判断
                        kuozhanContent=condition.content+getContext().getString(R.string.well_no)+condition.talk_name+getContext().getString(R.string.well_no);
                        vHolder.displaytextview.choseLabel("1", condition.talk_name, condition.content, position, mTextStateList);
                    }else {
                        kuozhanContent=condition.content;
                        vHolder.displaytextview.choseDisplay(condition.content, position, mTextStateList);
                    }
                }

            }

            if (TextUtils.isEmpty(condition.talk_name)&&TextUtils.isEmpty(condition.content)){
                vHolder.displaytextview.setVisibility(View.GONE);
            }else {
                vHolder.displaytextview.setVisibility(View.VISIBLE);
            }

            if (position==0){
                isFriend= condition.is_friend;
            }




            //图片
            if (condition.images!=null&&condition.images.size()>0&&condition.affix_type.equals("1")){
                // The generic layout holds both a grid and a video view. "1" with images shows the
                // grid and hides the video, "2" hides the grid and shows the video, and any other
                // value hides both. At most one of the two is ever visible.
                vHolder.layoutNineGrid.setIsShowAll(false);
                vHolder.layoutNineGrid.setUrlList(condition.images);
                vHolder.layoutNineGrid.setVisibility(View.VISIBLE);
                vHolder.conditionVideo.setVisibility(View.GONE);

            }else {
                vHolder.layoutNineGrid.setVisibility(View.GONE);

            }
            //视频
            if (condition.affix_type.equals("2")){
                // Hides the grid again so that this branch alone decides what a video item shows.
                vHolder.layoutNineGrid.setVisibility(View.GONE);
                vHolder.conditionVideo.setVisibility(View.VISIBLE);
                if (condition.images!=null&&!condition.images.toString().equals("[]")&&condition.images.size()>0){
                    vHolder.conditionVideo.setData(condition.images.get(0),con);
                }else {
                    vHolder.conditionVideo.setData(null,con);
                }

                vHolder.conditionVideo.getFrameLayout().setOnClickListener(view ->{
                    if (condition.images!=null&&condition.images.size()>0){
                        UiSwitch.bundle(context, VideoPlayActivity.class, new BUN().putString("imagesurl",condition.images.get(0)).
                                putString("url", condition.affix).ok());
                    }else {
                        UiSwitch.bundle(context, VideoPlayActivity.class, new BUN().putString("imagesurl","").
                                putString("url", condition.affix).ok());
                    }

                });

            }else {
                vHolder.conditionVideo.setVisibility(View.GONE);
            }

            // conditionFeatures takes the action bar role that dynamicFunction has in the other
            // two rows.
            vHolder.conditionFeatures.setData(condition,position,(TaConditionPresenter) presenter,kuozhanContent,subcontent,this);
            vHolder.displaytextview.getContentv().setOnClickListener(view -> {
                String str1="";
                if (subcontent.equals("4")){
                    str1="TaConditionActivity";
                }
                if (subcontent.equals("7")){
                    str1="PersonsConditionActivity";
                }
                UiSwitch.bundle(getContext(), ConditionDetailActivity.class, new BUN()
                        .putString("twitter_id",condition.twitter_id)
                        .putInt("position",position)
                        .putString("type",str1).ok());
                if (type!=null&&!type.equals("1")){
                    if (con!=null)((Activity)con).finish();
                }
            });
            vHolder.headerView.getImageBottom().setOnClickListener(view -> {
                vHolder.headerView.getImageBottom().setImageResource(R.drawable.ic_arrow_top);
                setShowDialog(vHolder.headerView.getImageBottom(),condition, (TaConditionPresenter) presenter);
            });

            vHolder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener!=null)
                    mOnItemClickListener.onItemClick(position,condition,view);
            });

        }


    }


    /**
     * Holder for the generic layout, which has both the image grid and the video view.
     */
    static class VHolder extends BaseVH {
        @BindView(R.id.header_view)
        DynamicHeadView headerView;
        @BindView(R.id.displaytextview)
        DisplayTextView displaytextview;
        @BindView(R.id.layout_nine_grid)
        NineGridTestLayout layoutNineGrid;
        @BindView(R.id.condition_video)
        ConditionVideoView conditionVideo;
        @BindView(R.id.condition_features)
        DynamicFunctionView conditionFeatures;
        VHolder(View itemView) {
            super(itemView);
            try {
                // If binding throws, the stack trace is printed and the annotated fields stay
                // null.
                ButterKnife.bind(this,itemView);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
    /**
     * Holder for the image layout, which has no video view.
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
        VHolderImages(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this,itemView);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
    /**
     * Holder for the video layout, which has no image grid.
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
        VHolderVideo(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this,itemView);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }




    int isCollect;
    /**
     * Builds and shows a popup anchored at imageView, with collect, report and dismiss actions for
     * one item. getContext() must be an Activity, because the popup builder casts it.
     */
    public void setShowDialog(ImageView imageView, final Condition condition, final TaConditionPresenter presenter) {

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_dynamic_attention, null);
        LinearLayout lay_bg= (LinearLayout) contentView.findViewById(R.id.lay_bg);
        LinearLayout llAttention= (LinearLayout) contentView.findViewById(R.id.ll_attention);
        ImageView imgAttention= (ImageView) contentView.findViewById(R.id.img_attention);
        TextView tvAttention= (TextView) contentView.findViewById(R.id.tv_attention);
        LinearLayout layDismiss= (LinearLayout) contentView.findViewById(R.id.lay_dismiss);
        LinearLayout llReport= (LinearLayout) contentView.findViewById(R.id.ll_report);
        LinearLayout llCollection= (LinearLayout) contentView.findViewById(R.id.ll_collection);
        ImageView imgCollection= (ImageView) contentView.findViewById(R.id.img_collection);
        TextView tvCollection= (TextView) contentView.findViewById(R.id.tv_collection);
        LineView line= (LineView) contentView.findViewById(R.id.line);
        LineView line1= (LineView) contentView.findViewById(R.id.line1);

        line.setVisibility(View.GONE);
        llAttention.setVisibility(View.GONE);

        // The label and icon show the collected state only when is_collect is exactly 1, and the
        // uncollected state for any other value.
        if (condition.is_collect==1){
            tvCollection.setText("已收藏");
            imgCollection.setImageResource(R.drawable.ic_dynamic_collected);
        }else {
            tvCollection.setText("收藏动态");
            imgCollection.setImageResource(R.drawable.ic_dynamic_uncollected);
        }

        // Touching outside the popup dismisses it, which also runs the dismiss listener set below.
        final SmartPopupWindow window= SmartPopupWindow.Builder
                .build((Activity) getContext(),contentView)
                .setOutsideTouchDismiss(true)
                .createPopupWindow();

        window.showAtAnchorView(imageView, 2, 4);

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the downward arrow that the header's click handler replaced with an
                // upward one.
                imageView.setImageResource(R.drawable.ic_arrow_bottom_gray);
            }
        });
        //取消关注或者关注
        llAttention.setOnClickListener(view -> {
            // isFriend is shared by all rows and was last set from position 0 or by a successful
            // follow reply. The value 1 picks the unfollow listener and anything else picks the
            // follow listener. Both go through presenter.addFriend with the item's user_id, and
            // the popup closes once that call returns.
            if (isFriend==1){
                OnAcceptResListener onAcceptResListener=new CancelFriendListener(TaConditionAdapter.this,condition);

                presenter.addFriend(condition.user_id, onAcceptResListener);
                window.dismiss();
            }else {
                OnAcceptResListener onAcceptResListener= new AddFriendListener(TaConditionAdapter.this,condition) ;
                presenter.addFriend(condition.user_id, onAcceptResListener);
                window.dismiss();
            }

        });
        //收藏或取消收藏
        llCollection.setOnClickListener(view -> {
            // The stored state flips only when the request succeeds.
            presenter.setCollection(condition.twitter_id, res -> {
                // The reply message is shown whatever the reply's status.
                Toasts.toast(context, res.getMsg());
                // Toggles the flag each time this callback runs: 1 becomes 0, and 0 or any other
                // value becomes 1.
                condition.is_collect = condition.is_collect == 1 ? 0 : 1;
                return false;
            });
            // The popup closes as soon as setCollection returns.
            window.dismiss();
        });
        //举报
        llReport.setOnClickListener(view -> {
            // Passes the item's id, name, topic name and content to the report screen.
            UiSwitch.bundle(context, ReportDetailActivity.class,new BUN().putString("twitter_id",condition.twitter_id)
            .putString("name",condition.name).putString("talkName",condition.talk_name).putString("content",condition.content).ok());
            window.dismiss();
        });

        // The dismiss row only closes the popup, and the dismiss listener still restores the
        // arrow.
        layDismiss.setOnClickListener(view -> window.dismiss());
    }

    /**
     * Follow state shared by every row. It is written by setIsFriend, by binding position 0, and
     * by the follow reply listeners on status 1.
     */
    int isFriend;
    public void setIsFriend(int isFriend){
        this.isFriend=isFriend;
    }


    /**
     * Posts a new Message to the constructor's handler, carrying the given string under the Bundle
     * key "type". The follow listeners send "1" after following and "0" after unfollowing.
     */
    final void sendMessage(String comment_contemt){

            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("type", comment_contemt);
            message.setData(bundle);
            handler.sendMessage(message);
    }


    /**
     * The id is the position itself, so the third row has id 2 whatever item it holds.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Returns the public zhuanfa_num field, which is 0 unless some other code writes it.
     */
    public int getZhuanfa_num() {
        return zhuanfa_num;
    }
}
