/*
 * Asks the user to confirm removing the selected media from an entity and, on confirmation, hands
 * the same list to LibRemoveFromFaceSubscriber for the removal request.
 */
package lorriren.activity;

import android.content.Context;

import lorriren.model.data.Media;
import lorriren.util.rx.dialog.RxDialogs;

import java.util.List;

class LibRemoveFromFaceAction implements rx.functions.Action1<List<Media>> {
    final LibPreviewActivity activity;
    final Context context;

    LibRemoveFromFaceAction(LibPreviewActivity ac, Context c) {
        activity = ac;
        context = c;
    }

    public void onMediaSelected(List<Media> mediaList) {
        RxDialogs.confirmRemoveFromEntity(context, mediaList).subscribe(new LibRemoveFromFaceSubscriber(this, mediaList));
    }

    @Override
    public void call(List<Media> mList) {
        onMediaSelected(mList);
    }
}
