/*
 * When the dialog's animation ends, destroys its map view first and then releases the dialog's
 * other resources; the start, cancel and repeat events do nothing here.
 */
package lorriren.ui.widget;

import android.animation.Animator;

class MediaInfoAnimatorListener implements Animator.AnimatorListener {
    final MediaInfoDialog dialog;

    MediaInfoAnimatorListener(MediaInfoDialog dialog1) {
        this.dialog = dialog1;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.dialog.mapView.onDestroy();
        this.dialog.releaseResources();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
