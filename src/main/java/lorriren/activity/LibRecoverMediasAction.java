/*
 * Recovers the selected media behind a progress dialog. The result of the presenter's
 * recoverMedias goes to a ProgressSubscriber that holds the dialog and the success and failure
 * messages. LibRecoverDoneAction runs on completion, and RecoverNoopAction is the error action; it
 * does nothing.
 */
package lorriren.activity;

import android.app.ProgressDialog;
import android.content.Context;

import com.zhujing.everphotoly.R;

import lorriren.model.data.Media;
import lorriren.ui.presenter.SharePresenter4;
import lorriren.util.rx.dialog.ProgressSubscriber;

import java.util.List;

class LibRecoverMediasAction implements rx.functions.Action1<List<Media>> {
    final LibPreviewActivity activity;
    final Context context;

    LibRecoverMediasAction(LibPreviewActivity ac, Context c) {
        activity = ac;
        context = c;
    }

    public void recoverMedias(List<Media> mediaList) {
        // Unlike the delete path, no message is set on this dialog before it is shown.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.show();

        activity.presenter.recoverMedias(mediaList)
                .subscribe(new ProgressSubscriber(context, dialog)
                        .setSuccessMessage(R.string.recovery_success)
                        .setErrorMessage(R.string.recovery_fail)
                        .setCompleteAction(new LibRecoverDoneAction(this, mediaList))
                        .setErrorAction(new RecoverNoopAction(this))
                );
    }

    @Override
    public void call(List<Media> args) {
        recoverMedias(args);
    }
}
