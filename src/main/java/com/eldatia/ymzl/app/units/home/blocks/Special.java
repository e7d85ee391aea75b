/*
 * Draws the specials block as a row of names read from the pool at each bind. If nothing is stored
 * there, the row is hidden and bindUI returns false.
 */
package com.eldatia.ymzl.app.units.home.blocks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eldatia.ymzl.app.units.home.model.BlockType;

/**
 * The home page's specials, from u.home.special.
 */
public class Special {

    public Special(Context context, String subject) {
    }

    public ViewHolder getViewHolder(ViewGroup parent) {
        return new ViewHolder(BlockRow.create(parent));
    }

    public boolean bindUI(ViewHolder holder) {
        return BlockRow.show(holder.itemView, BlockRow.read("u.home.special", BlockType.Item.class));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
