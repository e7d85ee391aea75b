/*
 * Shows a single advert at a time and cycles through them on the main thread's handler. bindUI
 * reloads the list from the pool and rewinds to the first advert. The turn runnable advances the
 * index, redraws and schedules itself again, so the cycle runs until pause removes it.
 */
package com.eldatia.ymzl.app.units.home.blocks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eldatia.ymzl.app.units.home.model.BlockType;

import java.util.Collections;
import java.util.List;

/**
 * The home page's adverts, from u.home.adverts: one page at a time, turning to the next every
 * TURN_MILLIS while started. bindUI starts it; pause() and start() stop and restart the turning.
 */
public class Adverts {
    static final long TURN_MILLIS = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<BlockType.Item> pages = Collections.emptyList();
    private ViewHolder holder;
    private int page;
    /**
     * Wraps past the last advert: with three adverts, page goes 0, 1, 2, 0, and so on.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            page = (page + 1) % pages.size();
            showPage();
            handler.postDelayed(this, TURN_MILLIS);
        }
    };

    public Adverts(Context context, String subject) {
    }

    public ViewHolder getViewHolder(ViewGroup parent) {
        return new ViewHolder(BlockRow.create(parent));
    }

    public boolean bindUI(ViewHolder holder) {
        this.holder = holder;
        pages = BlockRow.read("u.home.adverts", BlockType.Item.class);
        page = 0;
        start();
        return showPage();
    }

    private boolean showPage() {
        // A one-item slice, or an empty one when there are no adverts: with none, subList(0, 0)
        // hides the row and makes bindUI return false.
        return BlockRow.show(holder.itemView, pages.subList(page, Math.min(page + 1, pages.size())));
    }

    public void pause() {
        handler.removeCallbacks(turn);
    }

    public void start() {
        // Cancels any queued turn first, so calling start twice never runs two cycles at once. A
        // single advert never turns.
        pause();
        if (pages.size() > 1) {
            handler.postDelayed(turn, TURN_MILLIS);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
