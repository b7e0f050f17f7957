/*
 * Dismisses the media info dialog on any click of the view it is attached to.
 */
package lorriren.ui.widget;

import android.view.View;

class MediaInfoDismissClickListener implements View.OnClickListener {
    final MediaInfoDialog dialog;

    MediaInfoDismissClickListener(MediaInfoDialog dialog1) {
        this.dialog = dialog1;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
