/*
 * Treats a click as a back press, skipped once the activity is finishing so a closing screen gets
 * no further back press.
 */
package lorriren.activity;

import android.view.View;

class WebBackClickListener implements View.OnClickListener {
    final WebActivity activity;

    WebBackClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        if (!activity.isFinishing()) {
            activity.onBackPressed();
        }
    }
}
