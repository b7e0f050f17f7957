package lorriren.util.rx.dialog;

import android.content.Context;

import c.h_2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import lorriren.model.data.Media;

import java.util.ArrayList;
import java.util.Collection;

final class DecryptConfirmAction implements h_2 {
    final Collection<? extends Media> photos;
    final Context context;

    DecryptConfirmAction(Collection<? extends Media> photos, Context context) {
        this.photos = photos;
        this.context = context;
    }

    @Override
    public void call(Object o) {
        showDecryptDialog((c.p) o);
    }

    /**
     * Here the title string goes to b() and no separate content text is set, unlike the encrypt
     * dialog.
     */
    public void showDecryptDialog(c.p<? super Collection<Media>> subscriber) {
        ArrayList<Media> encryptPhotos = new ArrayList<>(photos);
        // An empty collection returns before any dialog is built, and the subscriber sees neither
        // a value nor f_().
        if (encryptPhotos.size() <= 0) {
            return;
        }
        String title = context.getString(R.string.decrypted_photo_single);
        // The plural title is used only above one item, with the size as its argument. Two items
        // format it with 2.
        if (encryptPhotos.size() > 1) {
            title = context.getString(R.string.decrypted_multiple_photo, encryptPhotos.size());
        }

        new MaterialDialog.Builder(context)
                .b(title)
                .d(R.string.decrypted)
                .e(R.string.cancel)
                .a(new DecryptConfirmCallback(this, subscriber, encryptPhotos))
                .b().show();
    }

}
