/*
 * Dismisses the StreamGuideDialog directly when its close view is tapped.
 */
package lorriren.ui.dialog;

import android.view.View;

class GuideCloseClickListener implements View.OnClickListener {

    final StreamGuideDialog dialog;

    GuideCloseClickListener(StreamGuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
