/*
 * Keeps its items in one list. The final onCreateViewHolder wraps the subclass's
 * OnCreateViewHolder and adds a row click that reports getDataPosition. addAll appends the items,
 * then notifies only the inserted range.
 */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for EasyRecyclerView's RecyclerArrayAdapter (not served), with only what the app calls:
 * it keeps its items, binds each holder to its item and reports item clicks by data position.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private final Context context;
    private final List<T> objects = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public RecyclerArrayAdapter(Context context) {
        this.context = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getDataPosition());
            }
        });
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(objects.get(position));
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    public void addAll(Collection<? extends T> collection) {
        if (collection != null) {
            objects.addAll(collection);
            notifyItemRangeInserted(objects.size() - collection.size(), collection.size());
        }
    }

    public void clear() {
        objects.clear();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return objects.get(position);
    }

    public int getCount() {
        return objects.size();
    }

    public Context getContext() {
        return context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
