/*
 * Asks before decrypting a media selection and builds the dialog on each subscription. A copied
 * list sets the count in the text. If decrypt is pressed, DecryptConfirmCallback emits that same
 * list.
 */
package lorriren.util.rx.dialog;

import android.content.Context;

import rx.Observable.OnSubscribe;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import lorriren.model.data.Media;

import java.util.ArrayList;
import java.util.Collection;

final class DecryptConfirmAction implements OnSubscribe {
    final Collection<? extends Media> photos;
    final Context context;

    DecryptConfirmAction(Collection<? extends Media> photos, Context context) {
        this.photos = photos;
        this.context = context;
    }

    @Override
    public void call(Object o) {
        showDecryptDialog((rx.Subscriber) o);
    }

    public void showDecryptDialog(rx.Subscriber<? super Collection<Media>> subscriber) {
        // The copy fixes what is counted and emitted, so later changes to the caller's collection
        // do not reach the subscriber.
        ArrayList<Media> encryptPhotos = new ArrayList<>(photos);
        // An empty collection returns before any dialog is built, and the subscriber sees neither
        // a value nor onCompleted().
        if (encryptPhotos.size() <= 0) {
            return;
        }
        // One item keeps the single string, while three items format decrypted_multiple_photo with
        // 3. This text is set as content, and no title is set.
        String title = context.getString(R.string.decrypted_photo_single);
        if (encryptPhotos.size() > 1) {
            title = context.getString(R.string.decrypted_multiple_photo, encryptPhotos.size());
        }

        new MaterialDialog.Builder(context)
                .content(title)
                .positiveText(R.string.decrypted)
                .negativeText(R.string.cancel)
                .callback(new DecryptConfirmCallback(this, subscriber, encryptPhotos))
                .build().show();
    }

}
