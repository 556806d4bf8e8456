/*
 * Shows ConditionComment entries as rows with avatar, name, time and text, marking replies by
 * coloring the replied-to name. onBindViewHolder loads the avatar through GlideUtils, builds
 * either a plain or a spanned text and forwards row taps to mOnItemClickListener. addItem inserts
 * one comment into the inherited data list and signals only that insertion.
 */
package com.tellelia.lansu.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.mvp.model.ConditionComment;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.common.ui.BaseVH;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.widget.irecyclerview.IViewHolder;

public class ConditionDetailAdapter extends BaseAdapter {
    public ConditionDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_condition_comment, parent, false);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, final int position) {
        if (holder != null) {
            VHolder vh = (VHolder) holder;
            final ConditionComment bean = (ConditionComment) data.get(position);
            GlideUtils.lImg(getContext(), bean.user_avatar, vh.imageAvtor, null, true);
            vh.tvName.setText(bean.name);
            vh.tvTime.setText(bean.time);
            // The reply form is chosen only when f_user_name has at least one character; otherwise
            // the comment is shown as it is.
            if (bean.f_user_name != null && !TextUtils.isEmpty(bean.f_user_name)) {
                String text = "回复" + bean.f_user_name + ":" + bean.comment;
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                // The span starts after the two-character prefix and covers just the name: for
                // f_user_name "abc" and comment "hi" the text is "回复abc:hi", and characters 2 to 5
                // ("abc") get the blue color. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing
                // when text is inserted at its edges.
                style.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.tv_auxiliary_blue)), 2, bean.f_user_name.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                vh.tvContent.setText(style);

            } else {
                vh.tvContent.setText(bean.comment);
            }
            vh.imageAvtor.setOnClickListener(v -> {
            });
            vh.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, bean, v);
                }
            });
        }
    }

    public void addItem(int position, ConditionComment bean) {
        // notifyItemInserted signals a single insertion at position instead of a full refresh;
        // position must be a valid insert index for data.
        data.add(position, bean);
        notifyItemInserted(position);
    }


    static class VHolder extends BaseVH {
        @BindView(R.id.image_avtor)
        ImageView imageAvtor;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

}
