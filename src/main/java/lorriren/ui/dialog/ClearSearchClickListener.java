/*
 * Empties the pick-face dialog's search field on click, which fires its text watcher so the query
 * resets and the clear button hides.
 */
package lorriren.ui.dialog;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {
    final PickFaceTargetDialog dialog;

    ClearSearchClickListener(PickFaceTargetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.searchInput.setText("");
    }
}
