/*
 * Wraps the point tree in a nested vertical list. Its single adapter is made once in the
 * constructor and shared by every holder that getViewHolder returns. bindUI refills that adapter
 * from the pool, and refresh passes the redraw on to the same adapter.
 */
package com.eldatia.ymzl.app.units.home.blocks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatia.ymzl.app.model.PointItemBean;
import com.eldatia.ymzl.app.pdu.base.BaseUnitFragment;
import com.eldatia.ymzl.app.units.home.adapter.BlockPointItemAdapter;

/**
 * The home page's point tree, from u.home.point, shown by a BlockPointItemAdapter.
 */
public class Point {
    private final BlockPointItemAdapter adapter;

    public Point(Context context, BaseUnitFragment fragment, String subject) {
        adapter = new BlockPointItemAdapter(context);
    }

    public ViewHolder getViewHolder(ViewGroup parent) {
        RecyclerView recyclerView = new RecyclerView(parent.getContext());
        // Wraps its content height so the nested list sizes itself to its points inside the home
        // page's list.
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        recyclerView.setAdapter(adapter);
        return new ViewHolder(recyclerView);
    }

    public boolean bindUI(ViewHolder holder) {
        // Clears before adding, so a second bind replaces the points instead of appending to them.
        adapter.clear();
        adapter.addAll(BlockRow.read("u.home.point", PointItemBean.class));
        // Reports whether the adapter holds any point after the refill.
        return adapter.getCount() > 0;
    }

    /** Reads the purchase state and the user's records again and redraws the points. */
    public void refresh() {
        adapter.refresh();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
