/*
 * Takes the loaded URI list on the main thread, closes the progress dialog and starts the share
 * intent with those URIs.
 */
package lorriren.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.ArrayList;

final class ShareIntentSubscriber extends LoggingSubscriber<ArrayList<Uri>> {
    final Activity activity;
    final Intent intent;
    final ProgressDialog dialog;

    ShareIntentSubscriber(ProgressDialog dialog, Intent shareIntent, Activity activity) {
        this.dialog = dialog;
        this.intent = shareIntent;
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        // On error only the dialog closes, and no intent is launched.
        dialog.dismiss();
    }

    @Override
    public void onNext(ArrayList<Uri> uris) {
        dialog.dismiss();
        // An empty list still launches the intent, because the loader drops failed items rather
        // than erroring.
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        activity.startActivity(intent);
    }
}
