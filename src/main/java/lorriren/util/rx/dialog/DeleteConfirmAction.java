/*
 * Shows a delete confirmation for a media selection on each subscription, with a title based on
 * the count and a fixed description. DeleteConfirmCallback emits the copied list and completes
 * only when delete is pressed.
 */
package lorriren.util.rx.dialog;

import android.content.Context;

import rx.Observable.OnSubscribe;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import lorriren.model.data.Media;

import java.util.ArrayList;
import java.util.Collection;

final class DeleteConfirmAction implements OnSubscribe {
    final Collection<? extends Media> photos;
    final Context context;

    DeleteConfirmAction(Collection<? extends Media> photos, Context context) {
        this.photos = photos;
        this.context = context;
    }

    @Override
    public void call(Object o) {
        showDeleteDialog((rx.Subscriber) o);
    }

    public void showDeleteDialog(rx.Subscriber<? super Collection<Media>> subscriber) {
        // Copying first makes the count shown and the list emitted the same snapshot, even if the
        // caller's collection changes later.
        ArrayList<Media> deletePhotos = new ArrayList<>(photos);
        // An empty collection returns early. No dialog is shown, and the subscriber gets no value
        // or onCompleted().
        if (deletePhotos.size() <= 0) {
            return;
        }
        // For 1 item the single title is used, and for 4 items delete_multiple_photo is formatted
        // with 4.
        String title = context.getString(R.string.delete_photo_single);
        if (deletePhotos.size() > 1) {
            title = context.getString(R.string.delete_multiple_photo, deletePhotos.size());
        }

        new MaterialDialog.Builder(context)
                .title(title)
                .content(context.getString(R.string.delete_confirm_desciption))
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .callback(new DeleteConfirmCallback(this, subscriber, deletePhotos))
                .build().show();
    }

}
