/*
 * Confirms encryption of media keys on each subscription, so the emitted collection holds MediaKey
 * values, not Media. A copied list sets the count in the title and goes to EncryptConfirmCallback,
 * which emits it whole if encrypt is pressed.
 */
package lorriren.util.rx.dialog;

import android.content.Context;

import rx.Observable.OnSubscribe;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import lorriren.model.data.MediaKey;

import java.util.ArrayList;
import java.util.Collection;

final class EncryptConfirmAction implements OnSubscribe {
    final Collection<? extends MediaKey> photos;
    final Context context;

    EncryptConfirmAction(Collection<? extends MediaKey> photos, Context context) {
        this.photos = photos;
        this.context = context;
    }

    @Override
    public void call(Object o) {
        showEncryptDialog((rx.Subscriber) o);
    }

    public void showEncryptDialog(rx.Subscriber<? super Collection<MediaKey>> subscriber) {
        // The snapshot keeps the counted and emitted elements the same, whatever the caller later
        // does to its collection.
        ArrayList<MediaKey> encryptPhotos = new ArrayList<>(photos);
        // With an empty selection no dialog is shown, and the subscriber receives nothing, not
        // even onCompleted().
        if (encryptPhotos.size() <= 0) {
            return;
        }
        // A count of 1 keeps encrypted_photo_single, while 5 formats encrypted_multiple_photo with
        // 5. The content line is fixed.
        String title = context.getString(R.string.encrypted_photo_single);
        if (encryptPhotos.size() > 1) {
            title = context.getString(R.string.encrypted_multiple_photo, encryptPhotos.size());
        }

        new MaterialDialog.Builder(context)
                .title(title)
                .content(R.string.encrypt_media_content)
                .positiveText(R.string.encrypted)
                .negativeText(R.string.cancel)
                .callback(new EncryptConfirmCallback(this, subscriber, encryptPhotos))
                .build().show();
    }

}
