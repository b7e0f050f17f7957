/*
 * Runs the exit once the user confirms. It shows a progress dialog, calls the presenter's
 * leaveStream, and delivers the outcome on the main thread to a ProgressSubscriber carrying the
 * exit success and failure messages.
 */
package lorriren.activity;

import android.app.ProgressDialog;
import android.content.Context;

import com.zhujing.everphotoly.R;

import lorriren.ui.presenter.StreamPresenter2;
import lorriren.util.rx.dialog.ProgressSubscriber;

class ExitSubscriber implements rx.functions.Action1<Boolean> {
    /**
     * Package-visible so that ExitCompleteAction can reach the activity through parent.parent.
     */
    final DeleteOrExitCallback parent;
    private final Context context;

    ExitSubscriber(DeleteOrExitCallback parent, Context context) {
        this.parent = parent;
        this.context = context;
    }

    @Override
    public void call(Boolean aBoolean) {
        onExitConfirmed(aBoolean);
    }

    /**
     * The confirmed value itself is not read; reaching this method is the only signal used.
     */
    public void onExitConfirmed(Boolean confirmed) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.show();
        StreamPresenter2 presenter = parent.activity.presenter;
        // ExitCompleteAction then closes the stream's screens and takes away its shortcut.
        presenter.leaveStream().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnCompleted(new ExitCompleteAction(this))
                .subscribe(new ProgressSubscriber(context, dialog)
                        .setSuccessMessage(R.string.exit_success)
                        .setErrorMessage(R.string.exit_fail));
    }
}
