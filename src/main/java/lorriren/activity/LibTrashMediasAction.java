/*
 * Shows the encrypt-photos dialog for the selected media and hands the answer to
 * LibTrashSubscriber, along with the same list for the later refresh.
 */
package lorriren.activity;

import android.content.Context;

import lorriren.model.data.Media;
import lorriren.util.rx.dialog.RxDialogs;

import java.util.List;

class LibTrashMediasAction implements rx.functions.Action1<List<Media>> {
    final LibPreviewActivity activity;
    final Context context;

    LibTrashMediasAction(LibPreviewActivity ac, Context c) {
        activity = ac;
        context = c;
    }

    public void onTrashMedias(List<Media> mediaList) {
        RxDialogs.encryptPhotos(context, mediaList).subscribe(new LibTrashSubscriber(this, mediaList));
    }

    @Override
    public void call(List<Media> list) {
        onTrashMedias(list);
    }
}
