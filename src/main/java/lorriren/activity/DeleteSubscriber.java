/*
 * Runs the delete once the user confirms. It shows a progress dialog, calls the presenter's
 * quitStream, and delivers the outcome on the main thread to a ProgressSubscriber carrying the
 * delete success and failure messages.
 */
package lorriren.activity;

import android.app.ProgressDialog;
import android.content.Context;

import com.zhujing.everphotoly.R;

import lorriren.ui.presenter.StreamPresenter2;
import lorriren.util.rx.dialog.ProgressSubscriber;

class DeleteSubscriber implements rx.functions.Action1<Boolean> {
    /**
     * Package-visible so that DeleteCompleteAction can reach the activity through parent.parent.
     */
    final DeleteOrExitCallback parent;
    private final Context context;

    DeleteSubscriber(DeleteOrExitCallback parent, Context context) {
        this.parent = parent;
        this.context = context;
    }

    @Override
    public void call(Boolean aBoolean) {
        onDeleteConfirmed(aBoolean);
    }

    /**
     * The confirmed value itself is not read; reaching this method is the only signal used.
     */
    public void onDeleteConfirmed(Boolean confirmed) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.show();
        StreamPresenter2 presenter = parent.activity.presenter;
        // DeleteCompleteAction then closes the stream's screens and takes away its shortcut.
        presenter.quitStream().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnCompleted(new DeleteCompleteAction(this))
                .subscribe(new ProgressSubscriber(context, dialog)
                        .setSuccessMessage(R.string.delete_success)
                        .setErrorMessage(R.string.delete_fail));
    }
}
