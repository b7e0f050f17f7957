/*
 * Sends a tap on the clean screen's back control to the activity's onBackPressed, the same path as
 * the system back key.
 */
package lorriren.activity;

import android.view.View;

class CleanBackClickListener implements View.OnClickListener {
    final CleanActivity activity;

    CleanBackClickListener(CleanActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
