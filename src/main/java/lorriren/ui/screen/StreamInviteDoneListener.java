/*
 * Finishes contact picking. On click, it takes the contact adapter's current selection, publishes
 * it on selectionSubject, and logs a contact-share analytics event tagged "Stream".
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.view.View;

import lorriren.ui.select.ActionResult;
import lorriren.util.analytics.Analytics;

class StreamInviteDoneListener implements View.OnClickListener {
    final StreamInviteScreen screen;
    final Activity activity;

    StreamInviteDoneListener(StreamInviteScreen screen, Activity activity) {
        this.screen = screen;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActionResult result = this.screen.contactAdapter.getSelection();
        this.screen.selectionSubject.onNext(result);
        Analytics.onStreamShareContact("Stream");
        // finish is called last, so the selection is published before the Activity starts to
        // close.
        this.activity.finish();
    }
}
