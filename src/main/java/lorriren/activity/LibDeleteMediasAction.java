/*
 * Starts deletion of the selected media from the preview by choosing which confirmation dialog to
 * show. Outside the recycler source, the first attempt shows a one-time recycle notice and chains
 * to the recycle confirmation through LibDeleteAfterSyncAction. After that, the recycler source
 * gets the delete confirmation and any other source gets the recycle one. Every path ends in the
 * one LibDeleteSubscriber built for the list.
 */
package lorriren.activity;

import android.content.Context;
import android.text.TextUtils;

import lorriren.App;
import lorriren.model.SessionState;
import lorriren.model.data.Media;
import lorriren.util.rx.dialog.RxDialogs;

import java.util.List;

class LibDeleteMediasAction implements rx.functions.Action1<List<Media>> {
    final LibPreviewActivity activity;
    final Context context;

    LibDeleteMediasAction(LibPreviewActivity ac, Context c) {
        activity = ac;
        context = c;
    }

    public void deleteMedias(List<Media> mediaList) {
        // It is created up front so the chained path and the direct path share it.
        LibDeleteSubscriber subscriber = new LibDeleteSubscriber(this, mediaList);

        // The flag is marked before the notice shows, so later calls take the direct path below.
        if (!TextUtils.equals(activity.fromSource, "recycler")) {
            SessionState state = (SessionState) App.getInstance().getBean("session_state");
            if (state.isRecyclerFirstDialog()) {
                state.markRecyclerFirstDialogShown();
                rx.Observable dialog = RxDialogs.recycleFirst(context);
                dialog.subscribe(new LibDeleteAfterSyncAction(this, mediaList, subscriber));
                return;
            }
        }

        rx.Observable dialog;
        if (TextUtils.equals(activity.fromSource, "recycler")) {
            dialog = RxDialogs.confirmDelete(context, mediaList);
        } else {
            dialog = RxDialogs.confirmRecycle(context, mediaList);
        }
        dialog.subscribe(subscriber);
    }

    @Override
    public void call(List<Media> args) {
        deleteMedias(args);
    }
}
