/*
 * Starts a delete for a list of media. The session_state bean decides whether the recycle-first
 * dialog is still due. If it is, the dialog is marked shown and opened, and the load runs only
 * when the dialog emits, through LibSessionReadyCallback. Otherwise loadMediaList runs at once
 * with the same context, list and callback.
 */
package lorriren.ui.main;

import android.content.Context;

import lorriren.App;
import lorriren.model.SessionState;
import lorriren.model.data.Media;
import lorriren.util.rx.dialog.RxDialogs;

import java.util.List;

class LibDeleteStarter implements rx.functions.Action1 {
    final rx.functions.Action1 callback;
    final Context context;
    final LibFragment fragment;

    LibDeleteStarter(LibFragment target, Context param1, rx.functions.Action1 param2) {
        fragment = target;
        context = param1;
        callback = param2;
    }

    @Override
    public void call(Object o) {
        checkSessionAndDelete((List<Media>) o);
    }

    public void checkSessionAndDelete(List<Media> list) {
        SessionState session = (SessionState) App.getInstance().getBean("session_state");
        if (session.isRecyclerFirstDialog()) {
            // Marked as shown before the dialog is opened, not when the user answers it.
            session.markRecyclerFirstDialogShown();
            RxDialogs.recycleFirst(context).subscribe(new LibSessionReadyCallback(this, list));
        } else {
            fragment.loadMediaList(context, list, callback);
        }
    }
}
