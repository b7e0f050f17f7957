/*
 * Submits a selection from the invite screen. It shows a progress dialog and asks the merge
 * presenter to merge the result's items and albums. The outcome, observed on the main thread, goes
 * to InviteSubscriber along with the same dialog so it can be dismissed.
 */
package lorriren.activity;

import android.app.ProgressDialog;

import lorriren.ui.select.ActionResult;
import lorriren.ui.presenter.StreamMergePresenter;

class InviteSubmitCallback implements rx.functions.Action1<ActionResult> {
    private final StreamInviteActivity activity;

    InviteSubmitCallback(StreamInviteActivity activity) {
        this.activity = activity;
    }

    public void onInviteSubmitted(ActionResult result) {
        StreamInviteActivity activity = this.activity;
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.show();
        // The local activity and this.activity are the same object; it serves as both the dialog's
        // and the subscriber's Context.
        this.activity.presenter.mergeStreams(result.items, result.albums)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new InviteSubscriber(this, dialog, activity));
    }

    @Override
    public void call(ActionResult actionResult) {
        onInviteSubmitted(actionResult);
    }
}
