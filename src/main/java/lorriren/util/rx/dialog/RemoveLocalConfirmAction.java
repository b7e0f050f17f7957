/*
 * Confirms removing local media on each subscription. A copied list sets the count in the title,
 * and RemoveLocalConfirmCallback emits it and completes when the delete button is pressed.
 */
package lorriren.util.rx.dialog;

import android.content.Context;

import rx.Observable.OnSubscribe;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import lorriren.model.data.Media;

import java.util.ArrayList;
import java.util.Collection;

final class RemoveLocalConfirmAction implements OnSubscribe {
    final Collection<? extends Media> photos;
    final Context context;

    /**
     * The constructor's medias argument is kept as photos, and that field is copied again when the
     * dialog is shown.
     */
    RemoveLocalConfirmAction(Collection<? extends Media> medias, Context context) {
        this.photos = medias;
        this.context = context;
    }

    @Override
    public void call(Object o) {
        showRemoveLocalDialog((rx.Subscriber) o);
    }

    public void showRemoveLocalDialog(rx.Subscriber<? super Collection<Media>> subscriber) {
        // The copy makes the count in the title and the emitted list the same snapshot.
        ArrayList<Media> localMedias = new ArrayList<>(photos);
        // An empty input shows nothing and emits nothing, not even onCompleted().
        if (localMedias.size() <= 0) {
            return;
        }
        // 1 item keeps remove_single_local_media, and 3 items format remove_local_media with 3.
        String title = context.getString(R.string.remove_single_local_media);
        if (localMedias.size() > 1) {
            title = context.getString(R.string.remove_local_media, localMedias.size());
        }

        new MaterialDialog.Builder(context)
                .title(title)
                .content(R.string.remove_local_photo_content)
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .callback(new RemoveLocalConfirmCallback(this, subscriber, localMedias))
                .build().show();
    }

}
