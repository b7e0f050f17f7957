/*
 * Asks for decrypt confirmation on the selected media and passes the list to
 * LibRemoveMediasSubscriber, which runs the request once the user agrees.
 */
package lorriren.activity;

import android.content.Context;

import lorriren.model.data.Media;
import lorriren.util.rx.dialog.RxDialogs;

import java.util.List;

class LibRemoveMediasAction implements rx.functions.Action1<List<Media>> {
    final LibPreviewActivity activity;
    final Context context;

    LibRemoveMediasAction(LibPreviewActivity ac, Context c) {
        activity = ac;
        context = c;
    }

    public void onDeleteMedias(List<Media> mediaList) {
        RxDialogs.confirmDecrypt(context, mediaList).subscribe(new LibRemoveMediasSubscriber(this, mediaList));
    }

    @Override
    public void call(List<Media> list) {
        onDeleteMedias(list);
    }
}
