/*
 * Runs after the recycle dialog confirms removal of secret media. It shows a progress dialog and
 * subscribes the presenter's countMedia on the originally chosen list through a ProgressSubscriber
 * with delete success and failure messages. Completion runs SecretMediaRemoveDoneAction, and
 * errors run the no-op SecretMediaEmptyAction.
 */
package lorriren.activity;

import android.app.ProgressDialog;

import com.zhujing.everphotoly.R;

import lorriren.model.data.Media;
import lorriren.ui.presenter.SecretMediaPresenter;
import lorriren.util.rx.dialog.LoggingSubscriber;
import lorriren.util.rx.dialog.ProgressSubscriber;

import java.util.Collection;
import java.util.List;

class SecretMediaRemoveProgressSubscriber extends LoggingSubscriber<Collection<Media>> {
    final List list;
    final SecretMediaRemoveSubscriber parent;

    SecretMediaRemoveProgressSubscriber(SecretMediaRemoveSubscriber parent, List list) {
        this.parent = parent;
        this.list = list;
    }

    @Override
    public void onNext(Collection<Media> result) {
        // The dialog is shown before subscribing and is then handed to ProgressSubscriber.
        ProgressDialog dialog = new ProgressDialog(parent.context);
        dialog.show();
        parent.activity.presenter.countMedia(list)
                .subscribe(new ProgressSubscriber(parent.context, dialog)
                        .setSuccessMessage(R.string.delete_success)
                        .setErrorMessage(R.string.delete_fail)
                        .setCompleteAction(new SecretMediaRemoveDoneAction(this))
                        .setErrorAction(new SecretMediaEmptyAction(this)));
    }
}
