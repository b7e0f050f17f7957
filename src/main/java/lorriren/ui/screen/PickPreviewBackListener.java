/*
 * Click handler that calls onBackPressed on the activity supplied at construction, so the click
 * follows that activity's own back handling.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.view.View;

class PickPreviewBackListener implements View.OnClickListener {

    final Activity activity;
    final PickPreviewScreen source;

    PickPreviewBackListener(PickPreviewScreen pickPreviewScreen, Activity activity) {
        this.source = pickPreviewScreen;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
