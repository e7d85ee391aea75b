/*
 * Reorders the caller's own list of subject names in place, so after a drag the list that was
 * passed in already holds the new order. The adapter keeps no copy of it.
 */
package com.eldatia.ymzl.app.units.home.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatia.ymzl.app.R;

import java.util.List;

/**
 * Lists the subjects it is given in their order. Touching a row's drag handle starts a drag
 * through OnStartDragListener; each step of it moves the subject by itemMove.
 */
public class SubjectEditAdapter extends RecyclerView.Adapter<SubjectEditAdapter.ViewHolder> {
    /**
     * The caller's list itself, not a copy: itemMove changes it directly.
     */
    private final List<String> subjects;
    private final ItemDragCallback.OnStartDragListener onStartDragListener;

    public SubjectEditAdapter(List<String> subjects, ItemDragCallback.OnStartDragListener onStartDragListener) {
        this.subjects = subjects;
        this.onStartDragListener = onStartDragListener;
    }

    /**
     * Removes, then reinserts, shifting the entries in between: [A, B, C] moved from 0 to 2 gives
     * [B, C, A]. Both indexes must lie within the list's range.
     */
    public void itemMove(int from, int to) {
        subjects.add(to, subjects.remove(from));
        notifyItemMoved(from, to);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subject_edit, parent, false));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(subjects.get(position));
        // Set again on each bind, so the listener always starts a drag for the holder now shown in
        // that row.
        holder.tvDrag.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                onStartDragListener.onStartDrag(holder);
            }
            // Returning false leaves the touch unconsumed, so the handle's own touch handling
            // still receives it.
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvDrag;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDrag = itemView.findViewById(R.id.tv_drag);
        }
    }
}
