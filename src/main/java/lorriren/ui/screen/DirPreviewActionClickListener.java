/*
 * On a click, gathers the preview screen's selected photos and pushes that list into its list
 * subject for subscribers.
 */
package lorriren.ui.screen;

import android.view.View;

class DirPreviewActionClickListener implements View.OnClickListener {
    final DirPreviewScreen screen;

    DirPreviewActionClickListener(DirPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.listSubject.onNext(screen.getSelectedPhotos());
    }
}
