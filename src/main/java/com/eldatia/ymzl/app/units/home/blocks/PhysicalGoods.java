/*
 * Draws the physical goods block as one line per item of its block list entry. When that list is
 * null or empty, the row is gone and bindUI reports false.
 */
package com.eldatia.ymzl.app.units.home.blocks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eldatia.ymzl.app.units.home.model.BlockType;

/**
 * The home page's physical goods: the items of its block list entry.
 */
public class PhysicalGoods {

    public PhysicalGoods(Context context, String subject) {
    }

    public ViewHolder getViewHolder(ViewGroup parent) {
        return new ViewHolder(BlockRow.create(parent));
    }

    public boolean bindUI(ViewHolder holder, BlockType blockType) {
        return BlockRow.show(holder.itemView, blockType.list);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
