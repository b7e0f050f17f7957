package lorriren.ui.main;

import android.app.Activity;

import lorriren.model.data.Media;
import lorriren.util.rx.dialog.RxDialogs;

import java.util.List;

/**
 * Asks for confirmation before removing media, then encrypts the confirmed items.
 */
class LibPrepareCallback implements c.c.b_2 {
    final LibFragment fragment;
    final Activity activity;
    final c.c.b_2 callback;

    LibPrepareCallback(LibFragment target, Activity param1, c.c.b_2 param2) {
        fragment = target;
        activity = param1;
        callback = param2;
    }

    @Override
    public void call(Object o) {
        prepareAndShare((List<Media>) o);
    }

    public void prepareAndShare(List<Media> list) {
        // Passes the original list along so the final callback gets it, not the confirmed subset.
        RxDialogs.confirmRemoveMedia(activity, list).b(new LibPrepareSubscriber(this, list));
    }
}
