/*
 * Renames the stream with each name from the dialog. It shows a progress dialog and calls the
 * presenter's renameStream. On completion it refreshes the title through RenameCompleteAction, and
 * it reports through a ProgressSubscriber with the modify messages.
 */
package lorriren.activity;

import android.app.ProgressDialog;
import android.content.Context;

import com.zhujing.everphotoly.R;

import lorriren.ui.presenter.StreamPresenter2;
import lorriren.util.rx.dialog.LoggingSubscriber;
import lorriren.util.rx.dialog.ProgressSubscriber;

class RenameSubscriber extends LoggingSubscriber<String> {
    /**
     * Package-visible so that RenameCompleteAction can reach the activity.
     */
    final RenameRequestCallback parent;
    private final Context context;

    RenameSubscriber(RenameRequestCallback parent, Context context) {
        this.parent = parent;
        this.context = context;
    }

    @Override
    public void onNext(String name) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.show();
        StreamPresenter2 presenter = parent.activity.presenter;
        // doOnCompleted is placed after observeOn, so the title refresh runs on the main thread.
        presenter.renameStream(name).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnCompleted(new RenameCompleteAction(this))
                .subscribe(new ProgressSubscriber(context, dialog)
                        .setSuccessMessage(R.string.modify_success)
                        .setErrorMessage(R.string.modify_fail));
    }
}
