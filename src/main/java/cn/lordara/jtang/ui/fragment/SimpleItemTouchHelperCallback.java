/*
 * Sets up ItemTouchHelper for drag-only reordering in all four directions and passes move, select
 * and clear events to an ItemTouchHelperListener. Long-press dragging is off, so a drag has to be
 * started from outside, for example with ItemTouchHelper.startDrag. Swiping is off as well, so
 * onSwiped is left empty.
 */
package cn.lordara.jtang.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import cn.lordara.jtang.listener.ItemTouchHelperListener;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private ItemTouchHelperListener mAdapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperListener  adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //允许上下左右的拖动
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Zero swipe flags match isItemViewSwipeEnabled returning false.
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        mAdapter.onItemMove(source, target);
        // Always reports the move as done, so ItemTouchHelper keeps the drag going from the target
        // position whatever the listener did.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction){

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // 不在闲置状态
        super.onSelectedChanged(viewHolder, actionState);
        // Only the start of a drag or swipe is forwarded; the return to idle reaches the listener
        // through clearView instead.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            mAdapter.onItemSelect(viewHolder);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The listener is skipped while the RecyclerView computes a layout, because an adapter
        // change made during a layout pass makes RecyclerView throw; in that case the clear event
        // is not delivered.
        if (!recyclerView.isComputingLayout()) {
            mAdapter.onItemClear(viewHolder);
        }

    }
}
