/*
 * Keyboard listener for the login scene. On each layout pass it compares the bottom of the visible
 * frame with the root height. When more than 15% is hidden, it scrolls halfway into the content's
 * overflow.
 */
package lorriren.ui.stage.auth.view;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class LoginKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LoginSceneView scene;
    final ViewGroup container;

    LoginKeyboardLayoutListener(LoginSceneView scene, ViewGroup container) {
        this.scene = scene;
        this.container = container;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        container.getWindowVisibleDisplayFrame(r);
        int screenHeight = scene.contentView.getRootView().getHeight();
        int keypadHeight = screenHeight - r.bottom;
        // treat more than 15% of the screen hidden as the soft keyboard being open
        if (keypadHeight > screenHeight * 0.15) {
            // scroll halfway through the overflowing content
            int scrolledHeight =
                    (scene.scrollView.getChildAt(0).getMeasuredHeight()
                            - ((ViewGroup) scene.scrollView.getParent()).getMeasuredHeight())
                            >> 1;
            // With 1800 px of content in a 1200 px parent, the overflow is 600, and the right
            // shift by one halves it to 300.
            scene.scrollView.smoothScrollTo(0, scrolledHeight);
        }
    }

}
