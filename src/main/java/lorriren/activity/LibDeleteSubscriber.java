/*
 * Performs the confirmed deletion behind a progress dialog, picks the presenter call by the
 * activity's source, and hands completion to LibDeleteDoneAction to refresh the screen.
 */
package lorriren.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;

import com.zhujing.everphotoly.R;

import lorriren.model.data.Media;
import lorriren.ui.presenter.SharePresenter4;
import lorriren.util.rx.dialog.LoggingSubscriber;
import lorriren.util.rx.dialog.ProgressSubscriber;

import java.util.Collection;
import java.util.List;

/**
 * Runs after the user confirms; it deletes mediaList from the constructor, not the collection
 * passed to onNext().
 */
class LibDeleteSubscriber extends LoggingSubscriber<Collection<Media>> {
    final List mediaList;
    final LibDeleteMediasAction owner;

    LibDeleteSubscriber(LibDeleteMediasAction action, List list) {
        owner = action;
        mediaList = list;
    }

    @Override
    public void onNext(Collection<Media> collection) {
        // The dialog is shown before the request starts and is passed to ProgressSubscriber
        // together with the success and failure messages.
        ProgressDialog dialog = new ProgressDialog(owner.context);
        dialog.setMessage(owner.activity.getString(R.string.deleting));
        dialog.show();
        SharePresenter4 presenter = owner.activity.presenter;

        rx.Observable observable;
        // The "recycler" source deletes from the recycler; any other source goes through
        // deleteMedias.
        if (TextUtils.equals(owner.activity.fromSource, "recycler")) {
            observable = presenter.deleteFromRecycler(mediaList);
        } else {
            observable = presenter.deleteMedias(mediaList);
        }
        // LibDeleteDoneAction gets this subscriber so it can reach the activity and the same
        // mediaList.
        observable.subscribe(new ProgressSubscriber(owner.context, dialog)
                .setSuccessMessage(R.string.delete_success)
                .setErrorMessage(R.string.delete_fail)
                .setCompleteAction(new LibDeleteDoneAction(this))
        );
    }
}
