/*
 * Runnable that the auto-hide task posts to the scroller; it sets the handle to INVISIBLE.
 */
package lorriren.ui.widget;

import android.view.View;

class FastScrollerHideRunnable implements Runnable {

    final FastScrollerAutoHideTask task;

    FastScrollerHideRunnable(FastScrollerAutoHideTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.scroller.handleView.setVisibility(View.INVISIBLE);
    }
}
