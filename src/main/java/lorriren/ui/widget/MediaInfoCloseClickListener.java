/*
 * Closes the media info dialog by calling its dismiss whenever the attached view is clicked.
 */
package lorriren.ui.widget;

import android.view.View;

class MediaInfoCloseClickListener implements View.OnClickListener {
    final MediaInfoDialog dialog;

    MediaInfoCloseClickListener(MediaInfoDialog dialog1) {
        this.dialog = dialog1;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
