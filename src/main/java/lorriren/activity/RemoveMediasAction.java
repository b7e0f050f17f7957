/*
 * Runs the removal of the chosen media. It shows a ProgressDialog, sends the items to the
 * countMedias method of the LikedMediasActivity presenter, and reports through a
 * ProgressSubscriber set up with success and failure messages.
 */
package lorriren.activity;

import android.app.Activity;
import android.app.ProgressDialog;

import com.zhujing.everphotoly.R;

import lorriren.util.rx.dialog.ProgressSubscriber;

import java.util.ArrayList;
import java.util.Collection;

class RemoveMediasAction implements rx.functions.Action1 {
    final LikedMediasRemover parent;
    final Activity activity;

    RemoveMediasAction(LikedMediasRemover parent, Activity activity) {
        this.parent = parent;
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        removeSelectedMedias((Collection<lorriren.model.data.MediaItem>) o);
    }

    public void removeSelectedMedias(Collection<lorriren.model.data.MediaItem> list) {
        ProgressDialog progress = new ProgressDialog(this.activity);
        progress.show();

        // The collection is first copied into a new ArrayList. The work is subscribed on the io
        // scheduler and observed on the main thread, so RemoveFinishedAction and
        // NoOpCompleteAction run on the main thread.
        parent.activity.presenter.countMedias(new ArrayList(list))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(this.activity, progress).setSuccessMessage(R.string.remove_success).setErrorMessage(R.string.remove_fail)
                        .setNextAction(new RemoveFinishedAction(this)).setCompleteAction(new NoOpCompleteAction(this)));
    }
}
