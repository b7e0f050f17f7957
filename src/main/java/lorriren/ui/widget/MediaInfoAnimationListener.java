/*
 * Once a view's size is known, animates its height from zero up to the reported height with an
 * ObjectAnimator, but only when the SdkLevels flag is set; otherwise nothing happens.
 */
package lorriren.ui.widget;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import solid.e.SdkLevels;
import solid.e.SizeCallback;

class MediaInfoAnimationListener implements SizeCallback {
    final MediaInfoDialog dialog;

    MediaInfoAnimationListener(MediaInfoDialog dialog1) {
        this.dialog = dialog1;
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onSizeReady(View view, int width, int height) {
        if (SdkLevels.SDK14_A) {
            ObjectAnimator animator = ObjectAnimator.ofInt(view, "height", new int[]{0, height});
            animator.start();
        }

    }
}
