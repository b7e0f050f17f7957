/*
 * Clears an ExpandSuggestionDialog's animating flag when its entry animation ends, and leaves the
 * dialog open.
 */
package lorriren.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ExpandAnimationEndListener extends AnimatorListenerAdapter {

    final ExpandSuggestionDialog dialog;

    ExpandAnimationEndListener(ExpandSuggestionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        dialog.animating = false;
    }
}
