/*
 * Adapter that shows NewTrainVideo entries as playable rows with a poster, title, viewer count and
 * a like/share bar. onBindViewHolder sets up the player with the entry's affix URL and wires each
 * action to the VideoPresenter passed at construction. Starting playback reports "reads", the like
 * icon reports "likes", and the share icon reports "zhuanfa_num" and opens ShareImgDialog. The
 * presenter's callbacks then update the row's count text or like icon in place.
 */
package com.tellelia.lansu.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.mvp.model.NewTrainVideo;
import com.tellelia.lansu.ui.mvp.presenter.VideoPresenter;
import com.tellelia.lansu.ui.widget.JzvdStdVideo;
import com.tellelia.lansu.ui.widget.TrainCourseFunctionView;
import com.tellelia.lansu.ui.widget.dialog.ShareImgDialog;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.common.ui.BaseVH;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.widget.irecyclerview.IViewHolder;

public class NewTrainVideoAdapter extends BaseAdapter {
    /**
     * Shared by every row; each setVideo call names the video id and the counter field to report.
     */
    VideoPresenter presenter;

    public NewTrainVideoAdapter(Context context, VideoPresenter videoPresenter) {
        super(context);
        this.presenter = videoPresenter;
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_train_video, parent, false);
        VHolder vh = new VHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        if (holder == null) return;
        VHolder vHolder = (VHolder) holder;
        NewTrainVideo item = (NewTrainVideo) data.get(position);


        // setUp runs on every bind so a recycled player gets this row's video URL, with an empty
        // title.
        vHolder.jzvd.setUp(item.affix, "", 0);

        // onTouch fires for every MotionEvent the start button gets, so "reads" is reported only
        // on ACTION_UP. Returning false lets the player still handle the touch.
        vHolder.jzvd.startButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {
                presenter.setVideo(item.video_id, "reads", result -> {
                    // The shown count is the bound readers value plus one: readers "12" shows 13.
                    // parseInt throws NumberFormatException if readers is null or not a decimal
                    // integer.
                    int i = Integer.parseInt(item.readers) + 1;
                    vHolder.tvPerson.setText("已有" + i + "人观看");
                    return false;
                });
                }
                return false;
            }
        });

        // The poster is loaded into the player's own poster view and cropped to fill it.
        GlideUtils.lImg(getContext(), item.images, vHolder.jzvd.posterImageView);
        vHolder.jzvd.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        vHolder.tvTitle.setText(item.title);
        vHolder.tvPerson.setText("已有" + item.readers + "人观看");
        vHolder.likeShare.setData(item.likes, item.zhuanfa_num);
        // A recycled row may still show the clicked icon, so every bind resets it to the normal
        // one before the click handler is attached.
        vHolder.likeShare.getImgLike().setImageResource(R.drawable.ic_dynamic_like_normal);
        vHolder.likeShare.getImgLike().setOnClickListener(v -> {
            presenter.setVideo(item.video_id, "likes", result -> {
                vHolder.likeShare.getImgLike().setImageResource(R.drawable.ic_dynamic_like_click);
                // This follows the same pattern as the read count: likes "7" shows 8 after the
                // callback runs.
                int i = Integer.parseInt(item.likes) + 1;
                vHolder.likeShare.getTvLike().setText(i + "");
                return false;
            });
        });
        vHolder.likeShare.getImgShare().setOnClickListener(v -> {
            // The share counter is reported with a callback that only returns false, and the
            // dialog opens right away without waiting for it.
            presenter.setVideo(item.video_id, "zhuanfa_num", result -> false);
            // The cast requires the adapter's context to be an Activity; any other Context throws
            // ClassCastException here.
            new ShareImgDialog((Activity) getContext(), item.affix, getContext().getString(R.string.video), item.title, "2", item.images, item.video_id, position, "2", item.zhuanfa_num).show();
        });
        vHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, item, v);
            }
        });
    }

    static class VHolder extends BaseVH {
        @BindView(R.id.jzvd)
        JzvdStdVideo              jzvd;
        @BindView(R.id.tv_title)
        TextView                  tvTitle;
        @BindView(R.id.tv_person)
        TextView                  tvPerson;
        @BindView(R.id.like_share)
        TrainCourseFunctionView   likeShare;
        @BindView(R.id.lay_detials)
        RelativeLayout            layDetials;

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
