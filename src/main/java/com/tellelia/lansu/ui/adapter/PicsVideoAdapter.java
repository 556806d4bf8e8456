/*
 * Renders a recycler list of picture tiles for a PicsRecyclerViewAndVideo, choosing each tile's
 * look from its Pic's type field. Type 3 shows a spinning loading overlay. Type 2 shows an add
 * tile that opens TrendsUploadDialog with the number of free slots. Type 1 shows the loaded image
 * with a delete control and, in mode 2, a select control. Deleting changes the shared data list,
 * then reports the index through the supplied Handler and, when the host's uploadedImgList reaches
 * that index, trims it and posts a Msg on RxBus. setSelected leaves exactly one Pic at status 4
 * and remembers it for the two getters.
 */
package com.tellelia.lansu.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.widget.dialog.TrendsUploadDialog;
import com.tellelia.lansu.ui.widget.view.PicsRecyclerViewAndVideo;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.ui.adapter.PicsAdapter;
import com.torverio.ui.mvp.model.Pic;
import com.torverio.utils.Msg;
import com.torverio.utils.RxBus;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.UiUtils;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.widget.LVCircularCD;
import com.torverio.widget.irecyclerview.IViewHolder;

import java.util.ArrayList;

public class PicsVideoAdapter extends BaseAdapter {
    /**
     * Decides whether a tapped image opens UiSwitch.imageBrowser or imageBrowserNoDownload.
     */
    private boolean isNeedDownLoad = true;
    /**
     * Prefix joined in front of every pic.url before Glide loads it; changed through setBaseImg.
     */
    private String BASE_IMG =  "";
    /**
     * Pixel height forced onto every tile's image on each bind; the constructor seeds it from 90dp
     * through UiUtils.dp2px.
     */
    private int itemHeight = 0;
    /**
     * Index and item chosen by the last setSelected call; before any call they are 0 and null.
     */
    private int selectedPos = 0;
    private Pic seletedItem;

    /**
     * Host view: the size of its getPaths() limits the add tile, and its uploadedImgList is
     * trimmed on delete.
     */
    private PicsRecyclerViewAndVideo picsRecyclerView;
    /**
     * Handed to TrendsUploadDialog; the click lambda reads this field when tapped, so setType also
     * affects tiles that are already bound.
     */
    String type;
    /**
     * Receives one Message per delete, with the removed index under the "position" key.
     */
    Handler handler;

    /**
     * The list goes to BaseAdapter, which exposes it as data; every entry must be a Pic, because
     * binding and setSelected cast each one.
     */
    public PicsVideoAdapter(Context context, ArrayList<Pic> list, boolean isNeedDownLoad, PicsRecyclerViewAndVideo recyclerViewAndMedia,
                            String type, Handler handler) {
        super(context, list);
        this.isNeedDownLoad = isNeedDownLoad;
        this.picsRecyclerView = recyclerViewAndMedia;
        itemHeight = UiUtils.dp2px(context, 90);
        this.type = type;
        this.handler = handler;
    }


    /**
     * Inflates R.layout.pics into PicsAdapter.VHolder, the same type onBindViewHolder casts to, so
     * the two methods must change together.
     */
    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        view = LayoutInflater.from(context).inflate(R.layout.pics, null);
        return new PicsAdapter.VHolder(view);
    }

    @Override
    public void onBindViewHolder(IViewHolder iViewHolder, final int position) {
        if (iViewHolder != null) {
            PicsAdapter.VHolder holder = (PicsAdapter.VHolder) iViewHolder;
            final Pic pic = (Pic) data.get(position);
            // Each bind resets the image to full width and itemHeight, so a later setItemHeight
            // shows once rows are rebound.
            ViewGroup.LayoutParams params = holder._Img.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = itemHeight;
            holder._Img.setLayoutParams(params);
            if (pic.type == 3) {
                holder._TvSelect.setVisibility(View.GONE);
                holder._TvDel.setVisibility(View.GONE);
                // Recycled holders keep the listeners from their last bind, so loading tiles clear
                // them to stay inert.
                holder._TvDel.setOnClickListener(null);
                holder._Img.setOnClickListener(null);
                holder._LayLoading.setVisibility(View.VISIBLE);
                holder._Loading.startAnim();
            } else if (pic.type == 2) {
                holder._TvSelect.setVisibility(View.GONE);
                holder._LayLoading.setVisibility(View.GONE);
                holder._TvDel.setVisibility(View.GONE);
                holder._Img.setImageResource(R.drawable.ic_add_photo);
                holder._Img.setOnClickListener(v -> {
                    int rest = 9;
                    if (picsRecyclerView != null && picsRecyclerView.getPaths() != null) {
                        // Free slots are 11 - size - 2, that is 9 - size. With 4 paths, rest is 5;
                        // with 9 or more paths it is 0 or below and the toast shows instead.
                        // Without a host or paths, rest stays 9.
                        rest = 11 - picsRecyclerView.getPaths().size() - 2;
                    }
                    if (rest <= 0) {
                        // Shows the at_best and sheet strings around a literal 9 and opens no
                        // dialog.
                        Toast.makeText(context, context.getString(R.string.at_best) + "9" + context.getString(R.string.sheet), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // context must be an Activity, since the cast throws otherwise.
                    TrendsUploadDialog dlg = new TrendsUploadDialog((Activity) context, true, rest, type);
                    dlg.show();
                });
            } else if (pic.type == 1) {
                // Mode 1 hides the select control and drops its listener, and mode 2 shows it. Any
                // other mode leaves both as the recycled holder had them.
                if (pic.mode == 1) {
                    holder._TvSelect.setVisibility(View.GONE);
                    holder._TvSelect.setOnClickListener(null);
                } else if (pic.mode == 2) {
                    holder._TvSelect.setVisibility(View.VISIBLE);
                    holder._TvSelect.setOnClickListener(v -> {
                        setSelected(position);
                    });
                    // setSelected gives status 4 to the chosen item, so only that tile gets
                    // colorPrimary and the rest get mine_shaf.
                    if (pic.status == 4) {
                        holder._TvSelect.setBackgroundResource(R.color.colorPrimary);
                    } else {
                        holder._TvSelect.setBackgroundResource(R.color.mine_shaf);
                    }
                }
                holder._LayLoading.setVisibility(View.GONE);
                Glide.with(context).load(BASE_IMG + pic.url).apply(GlideUtils.picOptions).into(holder._Img);

                holder._TvDel.setVisibility(View.VISIBLE);
                // Data is trimmed and the adapter refreshed first, and only then does the Handler
                // hear the index. handler and picsRecyclerView must be non-null here, because both
                // are used without checks.
                holder._TvDel.setOnClickListener(v -> {
                    data.remove(position);
                    notifyDataSetChanged();
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    message.setData(bundle);
                    handler.sendMessage(message);
                    // Removes an entry only when the upload list has one at that index. Deleting
                    // position 2 trims a list of 3 but leaves a list of 2 untouched, and the RxBus
                    // Msg is posted only after a removal.
                    if (picsRecyclerView.uploadedImgList.size()>position) {
                        picsRecyclerView.uploadedImgList.remove(position);
                        RxBus.getDefault().post(new Msg(Integer.valueOf(position), 4000, -1));
                    }
                });
                // Collects urls for entries 0 through size-2, leaving out the last entry of data.
                // With 4 entries the browser gets 3 urls and opens at the tapped position.
                holder._Img.setOnClickListener(v -> {
                    ArrayList<String> temp = new ArrayList<>();
                    for (int i = 0; i < data.size() - 1; i++) {
                        temp.add(((Pic) data.get(i)).url);
                    }
                    if (isNeedDownLoad) {
                        UiSwitch.imageBrowser(context, temp, position);
                    } else {
                        UiSwitch.imageBrowserNoDownload(context, temp, position);
                    }
                });
            }

            // Set for every type; passes the bound position and Pic to BaseAdapter's item listener
            // when one is registered.
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(position, pic, v);
            });
        }
    }

    /**
     * Does not refresh; the new value applies as rows are next bound.
     */
    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    /**
     * Resets every Pic to status 1, then marks pos with 4 and refreshes. With 5 items,
     * setSelected(2) leaves items 0, 1, 3 and 4 at 1 and item 2 at 4. pos must be a valid index,
     * or data.get throws.
     */
    public void setSelected(int pos) {
        this.selectedPos = pos;
        for (Object obj : data) {
            Pic pic = (Pic) obj;
            pic.status = 1;
        }
        seletedItem = (Pic) data.get(pos);
        seletedItem.status = 4;
        notifyDataSetChanged();
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Takes effect on the next Glide load, when rows are rebound.
     */
    public void setBaseImg(String img) {
        BASE_IMG = img;
    }

    public Pic getSeletedItem() {
        return seletedItem;
    }
    public int getSeletedItemPos(){
        return selectedPos;
    }

    /**
     * Looks up the tile's image, the delete and select texts, the loading spinner and its
     * container by id in the given view.
     */
    static class VHolder extends IViewHolder {
        ImageView _Img;
        TextView _TvDel, _TvSelect;
        LVCircularCD _Loading;
        RelativeLayout _LayLoading;

        VHolder(View itemView) {
            super(itemView);
            _Img = (ImageView) itemView.findViewById(R.id.img);
            _TvDel = (TextView) itemView.findViewById(R.id.tv_del);
            _TvSelect = (TextView) itemView.findViewById(R.id.tv_select);
            _Loading = (LVCircularCD) itemView.findViewById(R.id.loading);
            _LayLoading = (RelativeLayout) itemView.findViewById(R.id.lay_loading);
        }
    }
}
