/*
 * Touch listener for the result list that moves focus from the search field to the placeholder
 * focus view.
 */
package lorriren.ui.dialog;

import android.view.MotionEvent;
import android.view.View;

class FocusTouchListener implements View.OnTouchListener {
    final PickFaceTargetDialog dialog;

    FocusTouchListener(PickFaceTargetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent me) {
        if (dialog.searchInput.hasFocus()) {
            dialog.searchInput.clearFocus();
            dialog.focusView.requestFocus();
        }
        // Returning false leaves the touch unconsumed, so the list still scrolls and handles
        // clicks.
        return false;
    }
}
