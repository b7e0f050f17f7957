/*
 * Receives the share target picked in the stream name dialog; for a non-null target it scans the
 * activity's media list with the dialog's context and hands the resulting URIs to
 * ShareUriSubscriber.
 */
package lorriren.activity;

import lorriren.ui.dialog.StreamNameDialog;
import lorriren.ui.select.ActionResult;
import lorriren.util.MediaScanner;
import rx.functions.Action1;

class StreamShareListener implements Action1<ActionResult> {
    final Share2StreamActivity activity;
    final StreamNameDialog dialog;

    StreamShareListener(Share2StreamActivity activity, StreamNameDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void call(ActionResult actionResult) {
        onShareTarget(actionResult);
    }

    public void onShareTarget(ActionResult target) {
        // A null target ends the flow with no scan.
        if (target != null) {
            MediaScanner.scanUris(dialog.getContext(), activity.mediaList).subscribe(new ShareUriSubscriber(this, target));
        }
    }
}
