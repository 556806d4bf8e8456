/*
 * Adapter that lists PointsBean records as rows with a title, date and signed point amount, plus a
 * month header above rows whose month has a name. onCreateViewHolder inflates item_card_center
 * into a ButterKnife-bound VHolder. onBindViewHolder fills the row from the record at the
 * position, shows or hides the header, picks the icon and sign from the record type, and forwards
 * clicks to the inherited listener.
 */
package com.tellelia.lansu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.mvp.model.PointsBean;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.common.ui.BaseVH;
import com.torverio.widget.irecyclerview.IViewHolder;

public class PointCenterAdapter extends BaseAdapter {

    public PointCenterAdapter(Context context) {
        super(context);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_card_center, parent, false);
        VHolder vh = new VHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        if (holder == null) return;
        VHolder viewHolder = (VHolder) holder;
        PointsBean pointsBean = (PointsBean) data.get(position);
        viewHolder.tvDate.setText(pointsBean.getCreate_time());
        viewHolder.tvRewardMode.setText(pointsBean.getTitle());
        // getMonth() must not be null here or this throws NullPointerException. An empty or null
        // month name hides the whole header group, and because rows are recycled the other branch
        // sets it VISIBLE again.
        if (TextUtils.isEmpty(pointsBean.getMonth().getMonth_name())) {
            viewHolder.llGroup.setVisibility(View.GONE);
        } else {
            viewHolder.llGroup.setVisibility(View.VISIBLE);
            viewHolder.tvDateGroup.setText(pointsBean.getMonth().getMonth_name());
            // The totals line is the income label and value, four spaces, then the pay-out label
            // and value; income 50 and pay_out 20 appear in that order.
            viewHolder.tvGetPointNum.setText("收入积分："+pointsBean.getMonth().getIncome()+"    支出积分："+pointsBean.getMonth().getPay_out());
        }
        // Only types 0 and 1 are handled; for any other type the icon and amount keep whatever an
        // earlier binding of this recycled row left.
        switch (pointsBean.getType()) {
            case 0://支出
                viewHolder.ivPointMode.setImageResource(R.drawable.ic_point_expend);
                // The amount is the point_num string resource formatted with getValue(), with a
                // minus sign in front for type 0 and a plus sign for type 1.
                viewHolder.tvPointNum.setText("-" + String.format(context.getString(R.string.point_num), pointsBean.getValue()));
                break;
            case 1://收入
                viewHolder.ivPointMode.setImageResource(R.drawable.ic_point_income);
                viewHolder.tvPointNum.setText("+" + String.format(context.getString(R.string.point_num), pointsBean.getValue()));
                break;
        }
        viewHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, pointsBean, v);
            }
        });
    }

    static class VHolder extends BaseVH {
        @BindView(R.id.iv_point_mode)
        ImageView    ivPointMode;
        @BindView(R.id.tv_reward_mode)
        TextView     tvRewardMode;
        @BindView(R.id.tv_date)
        TextView     tvDate;
        @BindView(R.id.tv_point_num)
        TextView     tvPointNum;
        @BindView(R.id.tv_date_group)
        TextView     tvDateGroup;
        @BindView(R.id.tv_get_point_num)
        TextView     tvGetPointNum;
        @BindView(R.id.ll_group)
        LinearLayout llGroup;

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
