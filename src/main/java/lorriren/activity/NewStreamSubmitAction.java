/*
 * Submit handler for the new-stream screen: it reads the selected contacts. If any items or albums
 * were chosen, it adds the media to the stream behind a progress dialog; otherwise it just closes.
 */
package lorriren.activity;

import android.app.ProgressDialog;
import android.content.Context;

import lorriren.ui.select.ActionResult;

class NewStreamSubmitAction implements rx.functions.Action1<Void> {
    final NewStreamActivity activity;
    final Context context;

    NewStreamSubmitAction(NewStreamActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void call(Void data) {
        submitStream(data);
    }

    public void submitStream(Void data) {
        ActionResult result = activity.screen.getSelectedContacts();
        // When both lists are empty there is nothing to send, so no request is made and no dialog
        // is shown.
        if (result.items.size() == 0 && result.albums.size() == 0) {
            activity.presenter.closeWithStream();
        } else {
            ProgressDialog dialog = new ProgressDialog(context);
            dialog.show();
            // Results are observed on the main thread because the subscriber dismisses the dialog
            // and closes the presenter.
            activity.presenter.addMediaToStream(result.items, result.albums)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new NewStreamSubmitSubscriber(this, dialog));
        }
    }
}
