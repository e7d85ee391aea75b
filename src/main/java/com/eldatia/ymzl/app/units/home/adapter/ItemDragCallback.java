/*
 * Lets `SubjectEditAdapter` rows be reordered by vertical drag only, with no swiping. Long-press
 * dragging is turned off, so a drag starts only when the caller starts it on `ItemTouchHelper`;
 * `OnStartDragListener` is the hook for that. Each step of a drag over another row calls
 * `itemMove(from, to)` on the adapter.
 */
package com.eldatia.ymzl.app.units.home.adapter;

import android.content.Context;
import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDragCallback extends ItemTouchHelper.Callback {
    private SubjectEditAdapter mAdapter;
    private Context context;

    public ItemDragCallback(SubjectEditAdapter adapter, Context context) {
        mAdapter = adapter;
        this.context = context;
    }

    /**
     * Up and down drag flags with 0 swipe flags, so `onSwiped` is never reached.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        //只回调拖动事件
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }



    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        //想要滑动必须重写此方法，这里不做处理
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Dragging must be started by the caller, for example from the `OnStartDragListener`
        // callback.
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Both positions are read at the moment of the hop. Dragging row 2 over row 3 calls
        // `itemMove(2, 3)`.
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        mAdapter.itemMove(from, to);
        // Returning true tells `ItemTouchHelper` the move was applied, so it keeps tracking the
        // dragged view at its new position.
        return true;
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        //不处理UI
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    //以下为自定义的view长按拖动
    public interface OnStartDragListener {
        /**
         * 拖动时手指放下事件
         *
         * @param viewHolder ViewHolder
         */
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }
}
