/*
 * Finishes an ExpandSuggestionDialog's exit animation: clears its animating flag, unsubscribes its
 * subscriptions, and only then dismisses the window.
 */
package lorriren.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class DismissAnimationEndListener extends AnimatorListenerAdapter {

    final ExpandSuggestionDialog dialog;

    DismissAnimationEndListener(ExpandSuggestionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        dialog.animating = false;
        dialog.subscriptions.unsubscribe();
        dialog.dismiss();
    }
}
