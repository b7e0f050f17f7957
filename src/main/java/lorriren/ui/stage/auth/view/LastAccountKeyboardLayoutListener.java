/*
 * Runs on every layout pass. It judges from the visible window frame whether the soft keyboard is
 * open, and if so it scrolls the last-account scroll view to the bottom of its content.
 */
package lorriren.ui.stage.auth.view;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class LastAccountKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LastAccountSceneView scene;
    final ViewGroup container;

    LastAccountKeyboardLayoutListener(LastAccountSceneView scene, ViewGroup container) {
        this.scene = scene;
        this.container = container;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        container.getWindowVisibleDisplayFrame(r);
        int screenHeight = scene.contentView.getRootView().getHeight();
        // With a 2000 px root view and a visible frame ending at 1400, 600 px are hidden, which is
        // more than the 300 px threshold.
        int keypadHeight = screenHeight - r.bottom;
        // treat more than 15% of the screen hidden as the soft keyboard being open
        if (keypadHeight > screenHeight * 0.15) {
            // This is how far the content overflows its parent. A child of 1800 px in a 1200 px
            // parent gives 600, the lowest scroll position.
            int scrolledHeight =
                    scene.scrollView.getChildAt(0).getMeasuredHeight()
                            - ((ViewGroup) scene.scrollView.getParent()).getMeasuredHeight();
            scene.scrollView.smoothScrollTo(0, scrolledHeight);
        }
    }

}
