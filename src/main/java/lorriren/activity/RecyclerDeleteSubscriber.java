/*
 * Deletes a given list of recycler media when a selection arrives, under a progress dialog, and on
 * completion leaves selection mode and reloads the list.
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
import java.util.List;

class RecyclerDeleteSubscriber extends LoggingSubscriber<Collection<Media>> {

    final RecyclerActivity activity;
    final Context context;
    /**
     * The raw list passed to MediaActions.deleteRemoteMedia, fixed when the subscriber is built.
     */
    final List list;

    RecyclerDeleteSubscriber(RecyclerActivity activity, Context context, List list) {
        this.activity = activity;
        this.context = context;
        this.list = list;
    }

    @Override
    public void onNext(Collection<Media> selections) {

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.show();

        // ProgressSubscriber shows delete_success or delete_fail; RecyclerDeleteDone runs on
        // completion and NoopDoneAction on error, so after a failure the screen stays in selection
        // mode.
        MediaActions.deleteRemoteMedia(list, activity.apiService, activity.libDao)
                .subscribe(new ProgressSubscriber(context, progressDialog).setSuccessMessage(R.string.delete_success).setErrorMessage(R.string.delete_fail).setCompleteAction(new RecyclerDeleteDone(this)).setErrorAction(new NoopDoneAction(this)));
    }
}
