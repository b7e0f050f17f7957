/*
 * Sends a tap on the feedback screen's back control to the activity's onBackPressed, the same path
 * as the system back key.
 */
package lorriren.activity;

import android.view.View;

class FeedbackBackClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackBackClickListener(FeedbackActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
