/*
 * Counts rapid clicks and publishes the running count into cleanDuplicateCount, where
 * FeedbackToastAction reacts from five clicks upward.
 */
package lorriren.ui.main;

import android.view.View;

class ClickCounterListener implements android.view.View.OnClickListener {
    long lastClickTime = 0;
    int clickCount = 0;
    final MineScreen screen;

    ClickCounterListener(MineScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // E.g. clicks at 0, 400 and 900 ms give counts 1, 2, 3; a click at 2500 ms starts again at
        // 1.
        long now = System.currentTimeMillis();
        // clicks more than a second apart restart the count
        if (now - lastClickTime > 1000) {
            clickCount = 1;
        } else {
            clickCount++;
        }

        lastClickTime = now;
        screen.cleanDuplicateCount.onNext(clickCount);
    }

}
