/*
 * After a successful album request, reports the whole suggestion to the SuggestionActionListener,
 * if one was given, and then animates the suggestion dialog out.
 */
package lorriren.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;

import lorriren.model.data.Stream;
import lorriren.util.rx.dialog.ProgressSubscriber;

class AcceptSubscriber extends ProgressSubscriber<Stream> {

    final AcceptNameListener owner;

    AcceptSubscriber(AcceptNameListener listener, Context context, ProgressDialog progressDialog) {
        super(context, progressDialog);
        owner = listener;
    }

    @Override
    public void onNext(Stream stream) {
        if (owner.owner.callback != null) {
            owner.owner.callback.onSelect(owner.owner.suggestion);
        }
        // Runs whether or not a callback exists, so the dialog closes after any success.
        owner.owner.dialog.animateOut();
    }
}
