/*
 * Handles the stream returned by the add-to-album request by finishing the
 * SuggestionDetailActivity, reached through the callback's parent listener. The context and dialog
 * go to the ProgressSubscriber base.
 */
package lorriren.activity;

import android.app.ProgressDialog;
import android.content.Context;

import lorriren.model.data.Stream;
import lorriren.util.rx.dialog.ProgressSubscriber;

class AcceptStreamSubscriber extends ProgressSubscriber<Stream> {
    final AcceptStreamCallback acceptCallback;

    AcceptStreamSubscriber(AcceptStreamCallback acceptCallback, Context context, ProgressDialog progressDialog) {
        super(context, progressDialog);
        this.acceptCallback = acceptCallback;
    }

    @Override
    public void onNext(Stream stream) {
        acceptCallback.parent.activity.finish();
    }
}
