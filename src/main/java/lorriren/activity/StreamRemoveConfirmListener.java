/*
 * Carries out removal once the removePhotos dialog emits the chosen items: a progress dialog is
 * shown, and the presenter's removal runs on the io scheduler.
 */
package lorriren.activity;

import android.app.ProgressDialog;

import com.zhujing.everphotoly.R;
import lorriren.model.data.MediaItem;
import lorriren.ui.presenter.StreamPresenter2;
import lorriren.util.rx.dialog.ProgressSubscriber;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.Collection;

class StreamRemoveConfirmListener implements Action1<Collection<MediaItem>> {
    final StreamRemoveListener outer;

    StreamRemoveConfirmListener(StreamRemoveListener listener) {
        outer = listener;
    }

    @Override
    public void call(Collection<MediaItem> mediaItems) {
        confirmRemove(mediaItems);
    }

    public void confirmRemove(Collection<MediaItem> items) {
        ProgressDialog progressDialog = new ProgressDialog(outer.activity);
        progressDialog.show();
        // The items are copied into a new ArrayList first. Results are observed on the Android
        // main thread so the ProgressSubscriber can work with the dialog and messages. Next
        // emissions go to RefreshStreamCallback and errors to the empty StreamRemoveDoneListener.
        outer.activity.presenter
                .removeMediaFromStream(new ArrayList(items))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(outer.activity, progressDialog)
                        .setSuccessMessage(R.string.remove_success)
                        .setErrorMessage(R.string.remove_fail)
                        .setNextAction(new RefreshStreamCallback(this))
                        .setErrorAction(new StreamRemoveDoneListener(this)));
    }
}
