/*
 * Closes an ExpandSuggestionDialog through its exit animation instead of dismissing it directly.
 */
package lorriren.ui.dialog;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final ExpandSuggestionDialog dialog;

    CloseClickListener(ExpandSuggestionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.animateOut();
    }
}
