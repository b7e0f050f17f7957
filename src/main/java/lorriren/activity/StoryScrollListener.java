/*
 * Drives the story carousel's scroll effects: state changes go to the activity's showScrollState,
 * and each scroll shows the child count and rescales every visible child vertically from its left
 * edge.
 */
package lorriren.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class StoryScrollListener extends RecyclerView.OnScrollListener {
    final StoryActivity activity;

    StoryScrollListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        activity.showScrollState(newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int recyclerViewChildCount = activity.mRecyclerView.getChildCount();
        int w = activity.mRecyclerView.getChildAt(0).getWidth();
        // The first child's width is the slot width, so paddingW is a centred child's left edge;
        // width 600 in a 1000-wide view gives 200.
        int paddingW = (activity.mRecyclerView.getWidth() - w) / 2;
        activity.mCountText.setText("Count: " + recyclerViewChildCount);
        int childLeft;
        float df;
        // Scale each child vertically by its offset from the centred slot.
        for (int i = 0; i < recyclerViewChildCount; i++) {
            View child = recyclerView.getChildAt(i);
            // Left side: with paddingW 200 and width 600, left 0 gives df 200/600 and scale about
            // 0.93; left 200 gives scale 1; past -400 it clamps to 0.8.
            if (child.getLeft() <= paddingW) {
                if (child.getLeft() >= paddingW - child.getWidth()) {
                    childLeft = paddingW - child.getLeft();
                    df = 1.0f * childLeft / child.getWidth();
                } else {
                    df = 1.0f;
                }
                float scale = 1.0f - df * 0.2f;
                child.setScaleY(scale);
            } else {
                // With view width 1000, paddingW 200 and child width 600, left 500 gives df
                // 300/600 = 0.5 and scale 0.9.
                if (child.getLeft() <= recyclerView.getWidth() - paddingW) {
                    df = 1.0f * (recyclerView.getWidth() - paddingW - child.getLeft()) / child.getWidth();
                } else {
                    df = 0.0f;
                }
                // Right side: with width 1000 and paddingW 200, left 800 gives df 0 and scale 0.8;
                // further right stays 0.8.
                float scale = df * 0.2f + 0.8f;
                child.setScaleY(scale);
            }

        }
    }
}
