/*
 * Finishes an encrypt batch when the preceding step reports code 0. For each cloud item whose
 * device copy has syncState 2, it removes that copy through the MediaStoreReader and advances the
 * progress dialog. It then dismisses the dialog and completes the outer subscriber. Other codes
 * leave both the dialog and the subscriber untouched.
 */
package lorriren.action;

import android.app.ProgressDialog;
import android.content.Context;

import com.zhujing.everphotoly.R;

import lorriren.model.MediaRepository;
import lorriren.model.contact.MediaStoreReader;
import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

import rx.Subscriber;

final class EncryptCompleteAction extends LoggingSubscriber<Integer> {
    final List media;
    final MediaRepository db;
    final MediaStoreReader encryptor;
    final Context context;
    final ProgressDialog progressDialog;
    final int total;
    final Subscriber subscriber;
    EncryptCompleteAction(List media, MediaRepository db, MediaStoreReader encryptor, Context context,
                          ProgressDialog progressDialog, int total, Subscriber subscriber) {
        this.media = media;
        this.db = db;
        this.encryptor = encryptor;
        this.context = context;
        this.progressDialog = progressDialog;
        this.total = total;
        this.subscriber = subscriber;
    }

    @Override public void onNext(Integer integer) {
        if (integer == 0) {
            for (CloudMedia medio : (List<CloudMedia>) media) {
                // This local variable shadows the media field for the rest of the loop body; the
                // loop header still iterates the field's list.
                LocalMedia media = db.toLocalMedia(medio);
                if (media == null) continue;
                switch (media.syncState) {
                    default: break;
                    // Only state 2 entries are deleted and counted, so the dialog stops short of
                    // total when some items have no device copy or another state.
                    case 2:
                        encryptor.deleteMedia(media.localId, media.format);
                        ApiRequests.updateProgressDialog(context, progressDialog, R.string.encrypted_progress, total);
                        break;
                }
            }
            progressDialog.dismiss();
            subscriber.onCompleted();
        }
    }
}
