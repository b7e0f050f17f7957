/*
 * Click handler that dismisses the held duplicate-cleaning preview dialog, whatever view was
 * clicked.
 */
package lorriren.ui.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final CleanDuplicatePreviewDialog view;

    DismissClickListener(CleanDuplicatePreviewDialog view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.dismiss();
    }
}
