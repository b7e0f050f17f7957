/*
 * Runs once the recycle dialog confirms, in the duplicate cleaning flow. It shows a progress
 * dialog and subscribes a ProgressSubscriber, set up with delete success and failure messages, to
 * the presenter's countMedia on the originally chosen list. On completion it runs
 * CleanDuplicateRefreshListener.
 */
package lorriren.activity;

import android.app.ProgressDialog;

import com.zhujing.everphotoly.R;

import lorriren.model.data.Media;
import lorriren.ui.presenter.AlbumSearchPresenter;
import lorriren.util.rx.dialog.LoggingSubscriber;
import lorriren.util.rx.dialog.ProgressSubscriber;

import java.util.Collection;
import java.util.List;

class SecretMediaProgressSubscriber extends LoggingSubscriber<Collection<Media>> {
    final List list;
    final CleanDuplicateResultSubscriber parent;

    SecretMediaProgressSubscriber(CleanDuplicateResultSubscriber parent, List list) {
        this.parent = parent;
        this.list = list;
    }

    @Override
    public void onNext(Collection<Media> result) {
        ProgressDialog dialog = new ProgressDialog(parent.context);
        // The dialog is shown before subscribing and is then handed to ProgressSubscriber.
        dialog.show();
        // The list kept from the parent, not the confirmed result, is what gets passed to
        // countMedia.
        parent.activity.presenter.countMedia(list)
                .subscribe(new ProgressSubscriber(parent.context, dialog)
                        .setSuccessMessage(R.string.delete_success)
                        .setErrorMessage(R.string.delete_fail)
                        .setCompleteAction(new CleanDuplicateRefreshListener(this)));
    }
}
