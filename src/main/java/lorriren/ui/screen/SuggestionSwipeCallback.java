/*
 * An ItemTouchHelper callback for the suggestion list. It allows swiping toward the start edge
 * only, with no dragging. Each row fades as it is swiped and is dismissed through the screen's
 * adapter once the swipe completes.
 */
package lorriren.ui.screen;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

class SuggestionSwipeCallback extends ItemTouchHelper.Callback {
    final SuggestionScreen screen;

    SuggestionSwipeCallback(SuggestionScreen screen) {
        this.screen = screen;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int swipeFlags = ItemTouchHelper.START;
        // Zero drag flags turn off reordering, which is why onMove always returns false.
        return makeMovementFlags(0, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Dismisses the item at the holder's current adapter position.
        screen.adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Alpha falls in a straight line with swipe distance. A row 400 pixels wide swiped 100
        // pixels either way gets 1 - 100/400 = 0.75, and reaches 0 at a full-width swipe.
        float alpha = 1f - (dX < 0 ? -dX : dX) / viewHolder.itemView.getMeasuredWidth();
        viewHolder.itemView.setAlpha(alpha);
        // The superclass call still applies the usual swipe translation after the alpha is set.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
