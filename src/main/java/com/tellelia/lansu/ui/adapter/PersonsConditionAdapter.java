/*
 * Shows a list of Condition posts in three row layouts chosen by each item's affix_type: "1" gets
 * an image-grid row, "2" a video row, and any other value a generic row that holds both.
 * getItemViewType decides the type, onCreateViewHolder inflates the matching layout and holder,
 * and onBindViewHolder recomputes the type and casts the holder to match, so the three must stay
 * in step. Binding fills the header, text, media and footer views and wires taps that open the
 * detail screen, the video player or the arrow dialog. One SparseArray of text state is shared by
 * every row for the adapter's lifetime.
 */
package com.tellelia.lansu.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellelia.lansu.R;
import com.tellelia.lansu.SpManage;
import com.tellelia.lansu.ui.activity.ConditionDetailActivity;
import com.tellelia.lansu.ui.activity.VideoPlayActivity;
import com.tellelia.lansu.ui.mvp.model.Condition;
import com.tellelia.lansu.ui.mvp.presenter.PersonsConditionPresenter;
import com.tellelia.lansu.ui.widget.ConditionVideoView;
import com.tellelia.lansu.ui.widget.DisplayTextView;
import com.tellelia.lansu.ui.widget.DynamicFunctionView;
import com.tellelia.lansu.ui.widget.DynamicHeadView;
import com.tellelia.lansu.ui.widget.dialog.Dynamic;
import com.tellelia.lansu.ui.widget.dialog.DynamicBottonArrowDialog;
import com.tellelia.lansu.ui.widget.nine.NineGridTestLayout;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.common.ui.BaseVH;
import com.torverio.utils.BUN;
import com.torverio.utils.SPUtil;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.irecyclerview.IViewHolder;

public class PersonsConditionAdapter extends BaseAdapter {
    /**
     * Defaults to "1", but the constructor overwrites it. Any non-null value other than "1" makes
     * a text tap finish the hosting Activity after the detail screen is started.
     */
    private String type="1";
    public RelativeLayout layout;
    /**
     * The constructor's Context. It is cast to Activity when a text tap finishes the screen, and
     * it is handed to the video views' setData.
     */
    private Context con;
    /**
     * Starts at 0. Nothing in this class changes it, and getZhuanfa_num returns it.
     */
    public int zhuanfa_num=0;
    String fromType="";
    /**
     * A single SparseArray shared by every row, created empty in the constructor. Each bind passes
     * it, together with the row position, to the text view's choseLabel or choseDisplay. Nothing
     * here clears it when data changes.
     */
    SparseArray<Integer> mTextStateList;
    /**
     * Passed to every footer view and compared in the text tap handlers, where "4" and "7" choose
     * the detail screen's type extra. It must not be null, because those handlers call equals on
     * it.
     */
    private String subcontent;
    /**
     * Reads the stored user id once through SPUtil, so the adapter does not see later changes to
     * that preference. type may be null, since the tap handlers check for null.
     */
    public PersonsConditionAdapter(Context context, PersonsConditionPresenter iPresenter,String type,String fromTypes,String subcontent) {
        super(context, iPresenter);
        this.con=context;
        this.type=type;
        mTextStateList = new SparseArray<>();
        userId = SPUtil.getString(SpManage.USER_ID);
        this.fromType=fromTypes;
        this.subcontent=subcontent;
    }

    /**
     * Maps affix_type to the view type: "1" gives 1, "2" gives 2, and anything else, such as "0"
     * or "", gives 3. affix_type must be non-null, or equals throws NullPointerException.
     */
    @Override
    public int getItemViewType(int position) {
        Condition condition= (Condition) data.get(position);
        if(condition.affix_type.equals("1")){
            return 1;
        }else if(condition.affix_type.equals("2")){
            return 2;
        }
        return 3;
    }

    /**
     * The view type picks both the layout and the holder class.
     */
    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 1 inflates item_dynamic_images into VHolderImages, type 2 inflates
            // item_dynamic_video into VHolderVideo, and every other type inflates
            // item_conditions_person into VHolder. Each layout must contain the ids its holder
            // binds.
            if (viewType == 1) {
                // Passing parent with attachToRoot false gives the row the parent's layout params
                // and leaves attaching to the RecyclerView.
                View layoutView = LayoutInflater.from(context).inflate(R.layout.item_dynamic_images, parent, false);
                VHolderImages viewHolder = new VHolderImages(layoutView);
                return viewHolder;
            }else if(viewType==2){
                View layoutView = LayoutInflater.from(context).inflate(R.layout.item_dynamic_video, parent, false);
                VHolderVideo viewHolder = new VHolderVideo(layoutView);
                return viewHolder;
            }else{
                View layoutView = LayoutInflater.from(context).inflate(R.layout.item_conditions_person, parent, false);
                VHolder viewHolder = new VHolder(layoutView);
                return viewHolder;
            }
    }


    /**
     * Reads the item again from data at position and casts the holder according to the recomputed
     * type. The cast holds because onCreateViewHolder pairs each type with one holder class. A
     * null holder is skipped. Every listener set here captures this item and this position, and
     * each rebind replaces the listeners from the previous bind.
     */
    @Override
    public void onBindViewHolder(IViewHolder ibase, int position) {
        if(ibase!=null){
            // Joined text for the footer. With content alone it is just content. With a talk_name
            // it is content, the well_no string, talk_name and well_no again, so content "hi" with
            // talk_name "tea" gives "hi", well_no, "tea", well_no. A null content with a talk_name
            // puts the text null at the front.
            String content="";
            // data must hold Condition objects, or this cast throws.
            final Condition item= (Condition) data.get(position);
            int viewType=getItemViewType(position);
            if(viewType==1){
                final VHolderImages holder= (VHolderImages) ibase;
                // The avatar tag holds the twitter_id of the last item bound to this holder. On a
                // recycled holder, the header and text are rebuilt for the new item.
                if(holder.dynamicheadview.getImgAvatar().getTag(R.id.glide_my_tag_id)!=null&&holder.dynamicheadview.getImgAvatar().getTag(R.id.glide_my_tag_id)!=""){
                    String oldUserId =(String) holder.dynamicheadview.getImgAvatar().getTag(R.id.glide_my_tag_id);
                    if (!TextUtils.isEmpty(item.user_avatar) || oldUserId != null) {
                        // The tag is set to twitter_id before setHeaderData, so it always names
                        // the item that the header now shows.
                        holder.dynamicheadview.getImgAvatar().setTag(R.id.glide_my_tag_id,item.twitter_id);
                        holder.dynamicheadview.setHeaderData(item);
                        if (TextUtils.isEmpty(item.content)&&TextUtils.isEmpty(item.talk_name)) {
                            holder.disPlayTextView.setVisibility(View.GONE);
                        }else{
                            holder.disPlayTextView.setVisibility(View.VISIBLE);
                            if(!TextUtils.isEmpty(item.talk_name)){
                                String contentTopic = item.content+getContext().getString(R.string.well_no) + item.talk_name+getContext().getString(R.string.well_no);
                                // choseLabel receives talk_name and content separately, along with
                                // the position and the shared state list. The joined string is
                                // kept only for the footer.
                                holder.disPlayTextView.choseLabel("1",item.talk_name, item.content, position, mTextStateList);
                                content=contentTopic;
                            }else{
                                String contentTopic = item.content;
                                holder.disPlayTextView.choseDisplay(item.content, position, mTextStateList);
                                content=contentTopic;
                            }
                        }
                    }
                    // Re-applied outside the avatar check, so text visibility follows the current
                    // item.
                    if (TextUtils.isEmpty(item.talk_name)&&TextUtils.isEmpty(item.content)) {
                        holder.disPlayTextView.setVisibility(View.GONE);
                    }else{
                        holder.disPlayTextView.setVisibility(View.VISIBLE);
                    }
                }else {
                    // First bind of this holder: the avatar tag is empty, so the tag is set and
                    // the header and text are filled with no comparison.
                    holder.dynamicheadview.getImgAvatar().setTag(R.id.glide_my_tag_id,item.twitter_id);
                    holder.dynamicheadview.setHeaderData(item);
                    if (TextUtils.isEmpty(item.content)&&TextUtils.isEmpty(item.talk_name)) {
                        holder.disPlayTextView.setVisibility(View.GONE);
                    }else{
                        holder.disPlayTextView.setVisibility(View.VISIBLE);
                        if(!TextUtils.isEmpty(item.talk_name)){
                            String contentTopic = item.content+getContext().getString(R.string.well_no) + item.talk_name+getContext().getString(R.string.well_no);
                            holder.disPlayTextView.choseLabel("1",item.talk_name, item.content, position, mTextStateList);
                            content=contentTopic;
                        }else{
                            String contentTopic = item.content;
                            holder.disPlayTextView.choseDisplay(item.content, position, mTextStateList);
                            content=contentTopic;
                        }
                    }
                    if (TextUtils.isEmpty(item.talk_name)&&TextUtils.isEmpty(item.content)) {
                        holder.disPlayTextView.setVisibility(View.GONE);
                    }else{
                        holder.disPlayTextView.setVisibility(View.VISIBLE);
                    }
                }
                // Empty when the row has no text. It is handed to the
                // footer view together with subcontent.
                final String finalContent = content;
                // Tapping the header's bottom arrow turns it upward and opens the arrow dialog for
                // this item with this adapter and presenter. The dialog's onRestuse callback puts
                // the gray downward arrow back.
                holder.dynamicheadview.getImageBottom().setOnClickListener(view ->{
                    holder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_top);
                    DynamicBottonArrowDialog.setShowDialog(getContext(),holder.dynamicheadview.getImageBottom(),item, (PersonsConditionPresenter) presenter,"1",position,this,new Dynamic() {
                        @Override
                        public void onRestuse() {
                            holder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_bottom_gray);
                        }
                    });
                });

                //item展示框
                if (item.images!=null&&item.images.size()>0&&item.affix_type.equals("1")) {
                    holder.layoutNineGrid.setIsShowAll(false);
                    holder.layoutNineGrid.setUrlList(item.images);
                    holder.layoutNineGrid.setVisibility(View.VISIBLE);
                } else {
                    // Hidden whenever the item has no images, so a recycled holder does not keep
                    // the previous row's grid.
                    holder.layoutNineGrid.setVisibility(View.GONE);
                }
                // The cast needs presenter to be a PersonsConditionPresenter, which is the type
                // the constructor takes. The adapter itself is passed along as well.
                holder.dynamicFunction.setData(item,position, (PersonsConditionPresenter) presenter,finalContent,subcontent,this);
                holder.disPlayTextView.getContentv().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This local type shadows the adapter field, which is why the check below
                        // reads PersonsConditionAdapter.this.type. When subcontent is neither "4"
                        // nor "7", the extra is an empty string.
                        String type="";

                        if(subcontent.equals("4")){
                            type="TaConditionActivity";
                        }
                        if(subcontent.equals("7")){
                            type="PersonsConditionActivity";
                        }

                        // The detail screen gets twitter_id, the position captured when the row
                        // was bound, and the type extra.
                        UiSwitch.bundle(getContext(), ConditionDetailActivity.class,new BUN().putString("twitter_id",item.twitter_id).putInt("position",position).putString("type",type).ok());
                        // Runs after the detail screen is started. con must be an Activity here,
                        // or the cast throws ClassCastException.
                        if(PersonsConditionAdapter.this.type!=null&&!PersonsConditionAdapter.this.type.equals("1")) {
                            if(con!=null){
                                ((Activity)con).finish();
                            }
                        }
                    }
                });
                // Row taps go to mOnItemClickListener only when one is set, and carry the
                // bind-time position and item.
                holder.itemView.setOnClickListener(v -> {if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(position,item,v);
                }});
            }else if(viewType==2){
                // The header, text, arrow dialog, footer and tap handling repeat the image branch.
                // Only the media block differs.
                final VHolderVideo holder= (VHolderVideo) ibase;

                // The same recycled-holder check as the image branch, keyed on the avatar tag.
                if(holder.dynamicheadview.getImgAvatar().getTag(R.id.glide_my_tag_id)!=null&&holder.dynamicheadview.getImgAvatar().getTag(R.id.glide_my_tag_id)!=""){
                    String oldUserId =(String) holder.dynamicheadview.getImgAvatar().getTag(R.id.glide_my_tag_id);
                    if (!TextUtils.isEmpty(item.user_avatar) || oldUserId != null) {
                        holder.dynamicheadview.getImgAvatar().setTag(R.id.glide_my_tag_id,item.twitter_id);
                        holder.dynamicheadview.setHeaderData(item);
                        if (TextUtils.isEmpty(item.content)&&TextUtils.isEmpty(item.talk_name)) {
                            holder.disPlayTextView.setVisibility(View.GONE);
                        }else{
                            holder.disPlayTextView.setVisibility(View.VISIBLE);
                            if(!TextUtils.isEmpty(item.talk_name)){
                                String contentTopic = item.content+getContext().getString(R.string.well_no) + item.talk_name+getContext().getString(R.string.well_no);
                                holder.disPlayTextView.choseLabel("1",item.talk_name, item.content, position, mTextStateList);
                                content=contentTopic;
                            }else{
                                String contentTopic = item.content;
                                holder.disPlayTextView.choseDisplay(item.content, position, mTextStateList);
                                content=contentTopic;
                            }
                        }
                    }
                    if (TextUtils.isEmpty(item.talk_name)&&TextUtils.isEmpty(item.content)) {
                        holder.disPlayTextView.setVisibility(View.GONE);
                    }else{
                        holder.disPlayTextView.setVisibility(View.VISIBLE);
                    }
                }else {
                    holder.dynamicheadview.getImgAvatar().setTag(R.id.glide_my_tag_id,item.twitter_id);
                    holder.dynamicheadview.setHeaderData(item);
                    if (TextUtils.isEmpty(item.content)&&TextUtils.isEmpty(item.talk_name)) {
                        holder.disPlayTextView.setVisibility(View.GONE);
                    }else{
                        holder.disPlayTextView.setVisibility(View.VISIBLE);
                        if(!TextUtils.isEmpty(item.talk_name)){
                            String contentTopic = item.content+getContext().getString(R.string.well_no) + item.talk_name+getContext().getString(R.string.well_no);
                            holder.disPlayTextView.choseLabel("1",item.talk_name, item.content, position, mTextStateList);
                            content=contentTopic;
                        }else{
                            String contentTopic = item.content;
                            holder.disPlayTextView.choseDisplay(item.content, position, mTextStateList);
                            content=contentTopic;
                        }
                    }
                    if (TextUtils.isEmpty(item.talk_name)&&TextUtils.isEmpty(item.content)) {
                        holder.disPlayTextView.setVisibility(View.GONE);
                    }else{
                        holder.disPlayTextView.setVisibility(View.VISIBLE);
                    }
                }
                final String finalContent = content;
                holder.dynamicheadview.getImageBottom().setOnClickListener(view -> {holder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_top);
                    DynamicBottonArrowDialog.setShowDialog(getContext(),holder.dynamicheadview.getImageBottom(),item, (PersonsConditionPresenter) presenter,"1",position,this,new Dynamic() {
                        @Override
                        public void onRestuse() {
                            holder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_bottom_gray);
                        }
                    });
                });

                // The video view shows the first entry of images as its cover, or gets null when
                // that list is missing or empty.
                if(item.affix_type.equals("2")){
                    holder.conditionvideo.setVisibility(View.VISIBLE);
                    if(item.images!=null&&!item.images.toString().equals("[]")&&item.images.size()>0){
                        holder.conditionvideo.setData(item.images.get(0),con);
                    }else{
                        holder.conditionvideo.setData(null,con);
                    }
                    // Tapping the cover opens VideoPlayActivity with affix as the video url and
                    // the first image, or an empty string, as the cover url. images is read when
                    // the tap happens, not when the row is bound.
                    holder.conditionvideo.getFrameLayout().setOnClickListener(v -> {
                        if(item.images!=null&&item.images.size()>0){
                            UiSwitch.bundle(context, VideoPlayActivity.class, new BUN().putString("imagesurl",item.images.get(0)).putString("url",item.affix).ok());
                        }else{
                            UiSwitch.bundle(context, VideoPlayActivity.class, new BUN().putString("imagesurl","").putString("url",item.affix).ok());
                        }
                    });
                }else{
                    holder.conditionvideo.setVisibility(View.GONE);
                }
                holder.dynamicFunction.setData(item,position, (PersonsConditionPresenter) presenter, finalContent,subcontent,this);
                holder.disPlayTextView.getContentv().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String type="";
                        if(subcontent.equals("4")){
                            type="TaConditionActivity";
                        }
                        if(subcontent.equals("7")){
                            type="PersonsConditionActivity";
                        }
                        UiSwitch.bundle(getContext(), ConditionDetailActivity.class, new BUN().putString("twitter_id",item.twitter_id).putInt("position",position).putString("type",type).ok());
                        if(PersonsConditionAdapter.this.type!=null&&!PersonsConditionAdapter.this.type.equals("1")) {
                            if(con!=null){
                                ((Activity)con).finish();
                            }
                        }
                    }
                });
                // As in the image branch, the row tap is forwarded to mOnItemClickListener only
                // when one is set.
                holder.itemView.setOnClickListener(v -> {if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(position,item,v);
                }});
            }else {
                // Both media views start hidden on each bind, and the checks below show at most
                // one of them, according to affix_type.
                final VHolder holder= (VHolder) ibase;
                holder.layoutNineGrid.setVisibility(View.GONE);
                holder.conditionVideo.setVisibility(View.GONE);
                if(holder.dynamicheadview.getImgAvatar().getTag(R.id.glide_my_tag_id)!=null&&holder.dynamicheadview.getImgAvatar().getTag(R.id.glide_my_tag_id)!=""){
                    String oldUserId =(String) holder.dynamicheadview.getImgAvatar().getTag(R.id.glide_my_tag_id);
                    if (!TextUtils.isEmpty(item.user_avatar) || oldUserId != null) {
                        holder.dynamicheadview.getImgAvatar().setTag(R.id.glide_my_tag_id,item.twitter_id);
                        holder.dynamicheadview.setHeaderData(item);
                        if (TextUtils.isEmpty(item.content)&&TextUtils.isEmpty(item.talk_name)) {
                            holder.displaytextview.setVisibility(View.GONE);
                        }else{
                            holder.displaytextview.setVisibility(View.VISIBLE);
                            if(!TextUtils.isEmpty(item.talk_name)){
                                String contentTopic = item.content+getContext().getString(R.string.well_no) + item.talk_name+getContext().getString(R.string.well_no);
                                holder.displaytextview.choseLabel("1",item.talk_name, item.content, position, mTextStateList);
                                content=contentTopic;
                            }else{
                                String contentTopic = item.content;
                                holder.displaytextview.choseDisplay(item.content, position, mTextStateList);
                                content=contentTopic;
                            }
                        }
                    }
                    if (TextUtils.isEmpty(item.talk_name)&&TextUtils.isEmpty(item.content)) {
                        holder.displaytextview.setVisibility(View.GONE);
                    }else{
                        holder.displaytextview.setVisibility(View.VISIBLE);
                    }
                }else {
                    holder.dynamicheadview.getImgAvatar().setTag(R.id.glide_my_tag_id,item.twitter_id);
                    holder.dynamicheadview.setHeaderData(item);
                    if (TextUtils.isEmpty(item.content)&&TextUtils.isEmpty(item.talk_name)) {
                        holder.displaytextview.setVisibility(View.GONE);
                    }else{
                        holder.displaytextview.setVisibility(View.VISIBLE);
                        if(!TextUtils.isEmpty(item.talk_name)){
                            String contentTopic = item.content+getContext().getString(R.string.well_no) + item.talk_name+getContext().getString(R.string.well_no);
                            holder.displaytextview.choseLabel("1",item.talk_name, item.content, position, mTextStateList);
                            content=contentTopic;
                        }else{
                            String contentTopic = item.content;
                            holder.displaytextview.choseDisplay(item.content, position, mTextStateList);
                            content=contentTopic;
                        }
                    }
                    if (TextUtils.isEmpty(item.talk_name)&&TextUtils.isEmpty(item.content)) {
                        holder.displaytextview.setVisibility(View.GONE);
                    }else{
                        holder.displaytextview.setVisibility(View.VISIBLE);
                    }
                }
                final String finalContent = content;
                holder.dynamicheadview.getImageBottom().setOnClickListener(view -> {holder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_top);
                    DynamicBottonArrowDialog.setShowDialog(getContext(),holder.dynamicheadview.getImageBottom(),item, (PersonsConditionPresenter) presenter,"1",position,this,new Dynamic() {
                        @Override
                        public void onRestuse() {
                            holder.dynamicheadview.getImageBottom().setImageResource(R.drawable.ic_arrow_bottom_gray);
                        }
                    });
                });

                //item展示框
                if (item.images!=null&&item.images.size()>0&&item.affix_type.equals("1")) {
                    holder.layoutNineGrid.setIsShowAll(false);
                    holder.layoutNineGrid.setUrlList(item.images);
                    holder.layoutNineGrid.setVisibility(View.VISIBLE);
                    holder.conditionVideo.setVisibility(View.GONE);
                } else {
                    holder.layoutNineGrid.setVisibility(View.GONE);
                }

                // Checked after the image block, so for "2" the grid is forced hidden and the
                // video shown, using the same cover and tap rules as the video branch.
                if(item.affix_type.equals("2")){
                    holder.layoutNineGrid.setVisibility(View.GONE);
                    holder.conditionVideo.setVisibility(View.VISIBLE);
                    if(item.images!=null&&!item.images.toString().equals("[]")&&item.images.size()>0){
                        holder.conditionVideo.setData(item.images.get(0),con);
                    }else{
                        holder.conditionVideo.setData(null,con);
                    }
                    holder.conditionVideo.getFrameLayout().setOnClickListener(v -> {
                        if(item.images!=null&&item.images.size()>0){
                            UiSwitch.bundle(context, VideoPlayActivity.class, new BUN().putString("imagesurl",item.images.get(0)).putString("url",item.affix).ok());
                        }else{
                            UiSwitch.bundle(context, VideoPlayActivity.class, new BUN().putString("imagesurl","").putString("url",item.affix).ok());
                        }
                    });
                }else{
                    holder.conditionVideo.setVisibility(View.GONE);
                }
                // In this layout the footer is bound as conditionFeatures and receives the same
                // arguments as the footers of the other two holders.
                holder.conditionFeatures.setData(item,position, (PersonsConditionPresenter) presenter, finalContent,subcontent,this);
                holder.displaytextview.getContentv().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String type="";
                        if(subcontent.equals("4")){
                            type="TaConditionActivity";
                        }
                        if(subcontent.equals("7")){
                            type="PersonsConditionActivity";
                        }
                        UiSwitch.bundle(getContext(), ConditionDetailActivity.class, new BUN().putString("twitter_id",item.twitter_id).putInt("position",position).putString("type",type).ok());
                        if(PersonsConditionAdapter.this.type!=null&&!PersonsConditionAdapter.this.type.equals("1")) {
                            if(con!=null){
                                ((Activity)con).finish();
                            }
                        }
                    }
                });
                holder.itemView.setOnClickListener(v -> {if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(position,item,v);
                }});
            }
        }
    }

    /**
     * Returns the same value as the public field zhuanfa_num.
     */
    public int getZhuanfa_num() {
        return zhuanfa_num;
    }

    /**
     * Holder for the generic layout, carrying both the nine-grid and the video view. Any exception
     * from ButterKnife.bind is printed and swallowed, which leaves the fields unset.
     */
    static class VHolder extends BaseVH {
        @BindView(R.id.dynamicheadview)
        DynamicHeadView dynamicheadview;
        @BindView(R.id.displaytextview)
        DisplayTextView displaytextview;
        @BindView(R.id.layout_nine_grid)
        NineGridTestLayout layoutNineGrid;
        @BindView(R.id.condition_video)
        ConditionVideoView conditionVideo;
        @BindView(R.id.condition_features)
        DynamicFunctionView conditionFeatures;
        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this,view);
            }catch (Exception e){
                e.printStackTrace();
            }
        }


    }
    /**
     * Holder for item_dynamic_images, whose footer is bound under R.id.dynamic_function. Bind
     * failures are printed and swallowed as in VHolder.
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
                ButterKnife.bind(this,view);
            }catch (Exception e){
                e.printStackTrace();
            }
        }


    }
    /**
     * Holder for item_dynamic_video, with the video view in place of the grid. Bind failures are
     * handled the same way.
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
                ButterKnife.bind(this,view);
            }catch (Exception e){
                e.printStackTrace();
            }
        }


    }
    /**
     * Uses the position as the item id, so an id follows the slot rather than the post: after a
     * row is inserted at 0, the post that had id 0 gets id 1.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Filled once in the constructor from the stored user id preference.
     */
    private final String userId;
}
