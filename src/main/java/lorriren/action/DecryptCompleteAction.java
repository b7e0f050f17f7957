/*
 * Finishes a decrypt batch once the preceding step reports a result code. On code 0 it clears the
 * cloud flag on the whole list and advances the shared progress dialog once per item. It then
 * hands the device copies to the media scanner, dismisses the dialog and completes the outer
 * subscriber. Any other code is ignored here, so the dialog stays open and the outer subscriber is
 * not completed.
 */
package lorriren.action;

import android.app.ProgressDialog;
import android.content.Context;

import com.zhujing.everphotoly.R;

import lorriren.model.MediaRepository;
import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;
import lorriren.model.util.MimeTypes;
import lorriren.util.MediaScanner;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

final class DecryptCompleteAction extends LoggingSubscriber<Integer> {
    final MediaRepository repository;
    final List media;
    final Context context;
    final ProgressDialog progressDialog;
    final int total;
    final Subscriber subscriber;
    DecryptCompleteAction(MediaRepository repository, List media, Context context, ProgressDialog progressDialog,
                          int total, Subscriber subscriber) {
        this.repository = repository;
        this.media = media;
        this.context = context;
        this.progressDialog = progressDialog;
        this.total = total;
        this.subscriber = subscriber;
    }

    @Override public void onNext(Integer integer) {
        if (integer == 0) {
            repository.updateCloudFlags(media, false);
            List<String> paths = new ArrayList<>();
            List<String> mimeTypes = new ArrayList<>();
            // The list must hold CloudMedia elements; any other element type makes this cast throw
            // ClassCastException.
            for (CloudMedia medio : (List<CloudMedia>) media) {
                // Progress advances for every item, including ones with no device copy, so a batch
                // of n items moves the dialog n steps toward total.
                ApiRequests.updateProgressDialog(context, progressDialog, R.string.decrypted_progress, total);
                // The device's copy, where there is one, is handed to the media scanner.
                LocalMedia local = repository.toLocalMedia(medio);
                if (local != null) {
                    paths.add(local.path);
                    mimeTypes.add(MimeTypes.toMimeType(local.format));
                }
            }
            // paths and mimeTypes are filled together, so index i of one array always matches
            // index i of the other. The scan is only started here: the dialog is dismissed and the
            // subscriber completed straight away, without waiting for ScanCompletedListener.
            MediaScanner.scanPaths(context, paths.toArray(new String[paths.size()]), mimeTypes.toArray(new String[mimeTypes.size()]), new ScanCompletedListener(this));
            progressDialog.dismiss();
            subscriber.onCompleted();
        }
    }
}
