/*
 * Finishes the submit request. Each emitted user dismisses the progress dialog and closes the
 * presenter. An error only dismisses the dialog, so the screen stays open for another try.
 */
package lorriren.activity;

import android.app.ProgressDialog;

import lorriren.model.data.User;
import lorriren.util.rx.dialog.LoggingSubscriber;

class NewStreamSubmitSubscriber extends LoggingSubscriber<User> {
    final NewStreamSubmitAction action;
    final ProgressDialog dialog;

    NewStreamSubmitSubscriber(NewStreamSubmitAction action, ProgressDialog dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onNext(User user) {
        dialog.dismiss();
        action.activity.presenter.close();
    }

    @Override
    public void onError(Throwable e) {
        dialog.dismiss();
    }
}
