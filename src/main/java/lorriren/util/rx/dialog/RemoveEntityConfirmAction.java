package lorriren.util.rx.dialog;

import android.content.Context;

import c.h_2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zhujing.everphotoly.R;

import lorriren.model.data.Media;

import java.util.ArrayList;
import java.util.List;

final class RemoveEntityConfirmAction implements h_2 {
    final List<Media> media;
    final Context context;

    RemoveEntityConfirmAction(List<Media> media, Context context) {
        this.media = media;
        this.context = context;
    }

    @Override
    public void call(Object o) {
        showRemoveEntityDialog((c.p) o);
    }

    /**
     * The media list is copied before the check. Empty input returns with no dialog and no
     * emission.
     */
    public void showRemoveEntityDialog(c.p<? super List<Media>> subscriber) {
        ArrayList<Media> photos = new ArrayList<>(media);
        if (photos.size() <= 0) {
            return;
        }

        // Unlike the other removal dialogs, the title and content here take no count or name.
        String title = context.getString(R.string.remove_media_from_entity_confirm_title);
        String content = context.getString(R.string.remove_media_from_entity_confirm_content);

        new MaterialDialog.Builder(context)
                .a(title)
                .b(content)
                .d(R.string.remove)
                .e(R.string.cancel)
                .a(new RemoveEntityConfirmCallback(this, subscriber, photos))
                .b()
                .show();
    }

}
