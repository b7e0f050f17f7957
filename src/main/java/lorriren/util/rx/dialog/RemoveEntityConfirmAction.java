/*
 * Confirms removing media from an entity on each subscription. The title and content are fixed,
 * with no count. RemoveEntityConfirmCallback emits the copied list and completes on the remove
 * button.
 */
package lorriren.util.rx.dialog;

import android.content.Context;

import rx.Observable.OnSubscribe;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import lorriren.model.data.Media;

import java.util.ArrayList;
import java.util.List;

final class RemoveEntityConfirmAction implements OnSubscribe {
    final List<Media> media;
    final Context context;

    RemoveEntityConfirmAction(List<Media> media, Context context) {
        this.media = media;
        this.context = context;
    }

    @Override
    public void call(Object o) {
        showRemoveEntityDialog((rx.Subscriber) o);
    }

    public void showRemoveEntityDialog(rx.Subscriber<? super List<Media>> subscriber) {
        // Copied so that the emitted list does not change with later edits to the caller's list.
        ArrayList<Media> photos = new ArrayList<>(media);
        // An empty list returns before any dialog is built, so the subscriber gets neither a value
        // nor onCompleted().
        if (photos.size() <= 0) {
            return;
        }

        String title = context.getString(R.string.remove_media_from_entity_confirm_title);
        String content = context.getString(R.string.remove_media_from_entity_confirm_content);

        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(R.string.remove)
                .negativeText(R.string.cancel)
                .callback(new RemoveEntityConfirmCallback(this, subscriber, photos))
                .build()
                .show();
    }

}
