/*
 * On each layout change, sets the side items of the story RecyclerView to 90% height.
 */
package lorriren.activity;

import android.view.View;

class StoryLayoutChangeListener implements View.OnLayoutChangeListener {
    final StoryActivity activity;

    StoryLayoutChangeListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // With fewer than three children only index 1 is scaled; with three or more, indexes 0 and
        // 2 are, leaving the middle child alone. The null checks cover a single child, where
        // getChildAt(1) returns null.
        if (activity.mRecyclerView.getChildCount() < 3) {
            if (activity.mRecyclerView.getChildAt(1) != null) {
                activity.mRecyclerView.getChildAt(1).setScaleY(0.9f);
            }
        } else {
            if (activity.mRecyclerView.getChildAt(0) != null) {
                activity.mRecyclerView.getChildAt(0).setScaleY(0.9f);
            }
            if (activity.mRecyclerView.getChildAt(2) != null) {
                activity.mRecyclerView.getChildAt(2).setScaleY(0.9f);
            }
        }
    }
}
