/*
 * Click listener that runs the view's viewMoreListener action, and does nothing when that action
 * is unset.
 */
package lorriren.ui.widget;

import android.view.View;

class MultiImageClickListener implements View.OnClickListener {

    final StreamMultiImageView view;

    MultiImageClickListener(StreamMultiImageView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.viewMoreListener != null) {
            view.viewMoreListener.onAction();
        }
    }
}
