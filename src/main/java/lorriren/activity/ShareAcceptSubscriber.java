/*
 * Success handler for the stream created from a named suggestion. It passes the suggestion's media
 * to the screen's setSuggestion and calls start(12291), reaching both through
 * StreamAcceptDialogCallback and its parent.
 */
package lorriren.activity;

import android.app.ProgressDialog;
import android.content.Context;

import lorriren.model.data.Stream;
import lorriren.util.rx.dialog.ProgressSubscriber;

class ShareAcceptSubscriber extends ProgressSubscriber<Stream> {
    final StreamAcceptDialogCallback acceptCallback;

    ShareAcceptSubscriber(StreamAcceptDialogCallback acceptCallback, Context context, ProgressDialog progressDialog) {
        super(context, progressDialog);
        this.acceptCallback = acceptCallback;
    }

    @Override
    public void onNext(Stream stream) {
        acceptCallback.parent.fragment.screen.setSuggestion(acceptCallback.action.media);
        acceptCallback.parent.fragment.eventBus.start(12291);
    }
}
