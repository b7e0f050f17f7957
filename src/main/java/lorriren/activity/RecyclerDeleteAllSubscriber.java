/*
 * Runs after a delete-all is confirmed in the recycler: it shows a progress dialog, runs
 * MediaActions.countRemoteMedia against the API service and the library, and reloads the media on
 * completion.
 */
package lorriren.activity;

import android.app.ProgressDialog;
import android.content.Context;

import com.zhujing.everphotoly.R;

import lorriren.action.MediaActions;
import lorriren.model.data.Media;
import lorriren.util.rx.dialog.LoggingSubscriber;
import lorriren.util.rx.dialog.ProgressSubscriber;

import java.util.Collection;

class RecyclerDeleteAllSubscriber extends LoggingSubscriber<Collection<Media>> {

    final RecyclerActivity activity;
    final Context context;

    RecyclerDeleteAllSubscriber(RecyclerActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onNext(Collection<Media> selections) {

        // The dialog is shown before the request starts and is handed to ProgressSubscriber, which
        // reports delete_success or delete_fail.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.show();

        // Completion runs DeleteAllDoneAction, which reloads the media; an error runs
        // DeleteAllNoopAction, which does nothing.
        MediaActions.countRemoteMedia(activity.apiService, activity.libDao)
                .subscribe(new ProgressSubscriber(context, progressDialog).setSuccessMessage(R.string.delete_success).setErrorMessage(R.string.delete_fail).setCompleteAction(new DeleteAllDoneAction(this)).setErrorAction(new DeleteAllNoopAction(this)));
    }
}
