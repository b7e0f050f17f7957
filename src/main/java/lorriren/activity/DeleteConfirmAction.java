/*
 * Runs the removal step once the user has confirmed deletion: shows a progress dialog, asks the
 * presenter to remove the chosen items on the io scheduler, and reports the outcome on the main
 * thread through ProgressSubscriber, which hands over to DeleteDoneAction on completion.
 */
package lorriren.activity;

import android.app.ProgressDialog;

import com.zhujing.everphotoly.R;

import lorriren.model.data.MediaItem;
import lorriren.ui.presenter.SharePresenter3;
import lorriren.util.rx.dialog.ProgressSubscriber;

import java.util.ArrayList;
import java.util.Collection;

class DeleteConfirmAction implements rx.functions.Action1 {
    final DeleteMediaAction parent;

    DeleteConfirmAction(DeleteMediaAction parent) {
        this.parent = parent;
    }

    @Override
    public void call(Object o) {
        confirmDelete((Collection<MediaItem>) o);
    }

    public void confirmDelete(Collection<MediaItem> mediaItems) {
        // The dialog is shown before the request is subscribed, so it covers the whole removal.
        ProgressDialog dialog = new ProgressDialog(parent.activity);
        dialog.show();
        // The items are copied into a new ArrayList, so the presenter receives a List whatever
        // collection type was emitted.
        parent.activity.presenter
                .removeMedia(new ArrayList<>(mediaItems))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(parent.activity, dialog)
                        .setSuccessMessage(R.string.remove_success)
                        .setErrorMessage(R.string.remove_fail)
                        .setCompleteAction(new DeleteDoneAction(this))
                );
    }
}
