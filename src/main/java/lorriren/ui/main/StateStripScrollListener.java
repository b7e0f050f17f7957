/*
 * When an animation ends, it may scroll the list vertically by one state-strip height.
 */
package lorriren.ui.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zhujing.everphotoly.R;

class StateStripScrollListener extends AnimatorListenerAdapter {
    final LibAdapter adapter;
    final RecyclerView recyclerView;
    final SelectionCheck stateHandler;

    StateStripScrollListener(LibAdapter adapter,
                             SelectionCheck stateHandler, RecyclerView recyclerView) {
        this.adapter = adapter;
        this.stateHandler = stateHandler;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // All four conditions must hold: the check passes, the adapter's animating flag is set,
        // the layout manager is a GridLayoutManager, and item 0 is fully visible. The instanceof
        // test guards the cast that follows.
        if (this.stateHandler.isSatisfied() && this.adapter.animating &&
                this.recyclerView.getLayoutManager() instanceof GridLayoutManager &&
                (((GridLayoutManager)this.recyclerView.getLayoutManager())
                        .findFirstCompletelyVisibleItemPosition() == 0)) {
            // getDimensionPixelOffset turns the dimension into whole pixels, so a 48-pixel strip
            // scrolls by 48 pixels.
            this.recyclerView.smoothScrollBy(0,
                    this.adapter.context.getResources()
                            .getDimensionPixelOffset(R.dimen.state_strip_height));
        }
    }
}
