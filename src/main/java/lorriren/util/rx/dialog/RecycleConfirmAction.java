/*
 * Confirms moving a media selection to recycling on each subscription. A copied list sets the
 * count in the title and goes to RecycleConfirmCallback, which emits it and completes when the
 * positive button is pressed.
 */
package lorriren.util.rx.dialog;

import android.content.Context;

import rx.Observable.OnSubscribe;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import lorriren.model.data.Media;

import java.util.ArrayList;
import java.util.Collection;

final class RecycleConfirmAction implements OnSubscribe {
    final Collection<? extends Media> photos;
    final Context context;

    RecycleConfirmAction(Collection<? extends Media> photos, Context context) {
        this.photos = photos;
        this.context = context;
    }

    @Override
    public void call(Object o) {
        showRecycleDialog((rx.Subscriber) o);
    }

    public void showRecycleDialog(rx.Subscriber<? super Collection<Media>> subscriber) {
        // The copy pins the selection, so the number shown and the list later emitted always
        // agree.
        ArrayList<Media> deletePhotos = new ArrayList<>(photos);
        // Zero items means no dialog and no emission, so the subscriber is left without a value or
        // onCompleted().
        if (deletePhotos.size() <= 0) {
            return;
        }
        // 1 item gives recycle_photo_single, and 2 or more format recycle_multiple_photo with the
        // count. The positive button reuses the delete label.
        String title = context.getString(R.string.recycle_photo_single);
        if (deletePhotos.size() > 1) {
            title = context.getString(R.string.recycle_multiple_photo, deletePhotos.size());
        }

        new MaterialDialog.Builder(context)
                .title(title)
                .content(R.string.recycle_photo_content)
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .callback(new RecycleConfirmCallback(this, subscriber, deletePhotos))
                .build().show();
    }

}
