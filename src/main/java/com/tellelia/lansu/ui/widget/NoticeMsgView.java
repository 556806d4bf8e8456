/*
 * Shows a rotating list of notice titles. init inflates the layout, gives the flipper a bottom-in
 * and top-out animation and attaches the inner adapter. setNotifyMsg later hands the entries to
 * that adapter, which refreshes the flipper. The adapter draws each entry as one item_flipper row
 * showing the entry's title, and reuses rows through a holder kept in each row's tag.
 */
package com.tellelia.lansu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.mvp.model.NotesTipBean;
import com.torverio.common.mvp.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 *  Description:
 *    通知系统消息
 */


public class NoticeMsgView extends LinearLayout  {

    private AdapterViewFlipper flipper;
    /**
     * Scratch space for getView, reassigned on every call, so it only points at the holder of the
     * row bound last.
     */
    private ViewHolder  viewHolder=null;


    /**
     * Set only when the hosting context implements BaseView, otherwise it stays null.
     */
    private  BaseView view;
    private MBaseA mBaseA=new MBaseA();
    public NoticeMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }
    public NoticeMsgView(Context context) {
        this(context, null);
    }
    public NoticeMsgView(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if(context instanceof BaseView){
            view= (BaseView) context;
        }
        inflate(context, R.layout.widget_notice_msg_view, this);
        flipper = (AdapterViewFlipper) findViewById(R.id.flipper);
        flipper.setInAnimation(context, R.animator.bottom_in);
        flipper.setOutAnimation(context, R.animator.top_out);
        flipper.setAdapter(mBaseA);
    }

    public void setNotifyMsg(List<NotesTipBean> arrayList) {
        mBaseA.setIndexMsg(arrayList);
    }

    class MBaseA extends BaseAdapter{
        private List<NotesTipBean> oList =new ArrayList<>();
        public void setIndexMsg(List<NotesTipBean> arrayList) {
            // Keeps the caller's list itself and not a copy. The list must not be null because
            // getCount calls size on it. notifyDataSetChanged makes the flipper rebuild its child
            // for the new data.
            oList =arrayList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return oList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated without attaching it to parent and gets its holder as tag. A
            // recycled row gets its holder back from the tag, so findViewById runs once per row.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_flipper, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tvContent.setText(oList.get(position).title);
            return convertView;
        }

    }
    class ViewHolder{
        public TextView tvContent;
    }

}
