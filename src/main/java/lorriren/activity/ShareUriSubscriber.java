/*
 * Receives the URI list produced by scanning the media and passes it, with the outer
 * StreamShareListener's dialog and the chosen target, to the activity's shareToTarget.
 */
package lorriren.activity;

import android.net.Uri;

import lorriren.ui.select.ActionResult;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

class ShareUriSubscriber extends LoggingSubscriber<List<Uri>> {
    final ActionResult target;
    final StreamShareListener outer;

    ShareUriSubscriber(StreamShareListener listener, ActionResult actionResult) {
        outer = listener;
        target = actionResult;
    }

    @Override
    public void onNext(List<Uri> uris) {
        outer.activity.shareToTarget(outer.dialog, target, uris);
    }
}
