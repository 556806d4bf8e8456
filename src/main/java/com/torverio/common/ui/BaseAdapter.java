package com.torverio.common.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torverio.common.mvp.BasePresenter;
import com.torverio.ui.adapter.OnItemChildClickListener;
import com.torverio.ui.adapter.OnItemClickListener;
import com.torverio.widget.irecyclerview.IViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter base of the app's lists: the rows are the raw list data, and subclasses
 * create and bind the IViewHolder of each row, reporting clicks to the two listeners.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<IViewHolder> {
    protected Context context;
    public ArrayList data = new ArrayList();
    protected BasePresenter presenter;
    /**
     * The RecyclerView this adapter is attached to.
     */
    protected RecyclerView view;
    protected OnItemClickListener mOnItemClickListener;
    protected OnItemChildClickListener onItemChildClickListener;

    public BaseAdapter(Context context) {
        this.context = context;
    }

    public BaseAdapter(Context context, BasePresenter presenter) {
        this(context);
        this.presenter = presenter;
    }

    public BaseAdapter(Context context, ArrayList data) {
        this(context);
        this.data = data;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        view = recyclerView;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public ArrayList getData() {
        return data;
    }

    /**
     * Replaces the rows with the given list (kept, not copied).
     */
    public void setData(ArrayList data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void addData(List list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void updateData(int position, Object item) {
        data.set(position, item);
        notifyItemChanged(position);
    }

    /**
     * Removes the row and redraws the whole list, so the positions bound to later rows move up.
     */
    public void remove(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void notiDataSetChanged() {
        notifyDataSetChanged();
    }

    public void notiItemChanged(int position) {
        notifyItemChanged(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setmOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }
}
