package com.eldatia.ymzl.app.units.home.blocks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the blocks that have no class of their own: an empty row that shows nothing.
 */
public class Unknow {

    public Unknow(Context context) {
    }

    public ViewHolder getViewHolder(ViewGroup parent) {
        View view = new View(parent.getContext());
        view.setVisibility(View.GONE);
        return new ViewHolder(view);
    }

    public boolean bindUI(RecyclerView.ViewHolder holder) {
        return false;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
