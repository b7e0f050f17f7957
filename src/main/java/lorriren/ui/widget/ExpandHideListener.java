/*
 * Animator listener that sets the expand layout's rootView to INVISIBLE at the end, so it stays
 * hidden but keeps its layout space.
 */
package lorriren.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ExpandHideListener extends AnimatorListenerAdapter {

    final TagBarExpandLayout layout;

    ExpandHideListener(TagBarExpandLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.rootView.setVisibility(View.INVISIBLE);
    }
}
