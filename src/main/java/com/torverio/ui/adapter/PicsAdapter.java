/*
 * Binds Pic rows from the base adapter's data list into the pics tile layout, one VHolder per
 * tile. onCreateViewHolder inflates the tile, and the holder looks up its five views once.
 * onBindViewHolder then picks by the row's type: 3 shows the loading overlay and starts its
 * spinner, while any other type loads url into the image with Glide.
 */
package com.torverio.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tellelia.lansu.R;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.ui.mvp.model.Pic;
import com.torverio.widget.LVCircularCD;
import com.torverio.widget.irecyclerview.IViewHolder;

import java.util.ArrayList;

/**
 * Picture grid over Pic rows (layout pics): an uploading tile shows the spinner, the others their
 * picture.
 */
public class PicsAdapter extends BaseAdapter {

    public PicsAdapter(Context context, ArrayList<Pic> list) {
        super(context, list);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VHolder(LayoutInflater.from(context).inflate(R.layout.pics, parent, false));
    }

    @Override
    public void onBindViewHolder(IViewHolder iViewHolder, int position) {
        VHolder holder = (VHolder) iViewHolder;
        Pic pic = (Pic) data.get(position);
        // The overlay's visibility is set on every bind because holders are reused, so a holder
        // last used for an uploading tile would otherwise keep it over a picture.
        holder._LayLoading.setVisibility(pic.type == 3 ? View.VISIBLE : View.GONE);
        // The select and delete labels stay hidden whatever the row's mode or status.
        holder._TvSelect.setVisibility(View.GONE);
        holder._TvDel.setVisibility(View.GONE);
        if (pic.type == 3) {
            holder._Loading.startAnim();
        } else {
            Glide.with(context).load(pic.url).into(holder._Img);
        }
    }

    public static class VHolder extends IViewHolder {
        public ImageView _Img;
        public TextView _TvDel, _TvSelect;
        public LVCircularCD _Loading;
        public RelativeLayout _LayLoading;

        public VHolder(View itemView) {
            super(itemView);
            _Img = itemView.findViewById(R.id.img);
            _TvDel = itemView.findViewById(R.id.tv_del);
            _TvSelect = itemView.findViewById(R.id.tv_select);
            _Loading = itemView.findViewById(R.id.loading);
            _LayLoading = itemView.findViewById(R.id.lay_loading);
        }
    }
}
