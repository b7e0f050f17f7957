/*
 * First step of the prepare-and-share chain. For each emitted media list it opens the
 * RxDialogs.encryptPhotos dialog on the activity. The dialog's result goes to
 * LibPrepareSubscriber, which keeps the list so the final callback gets it back.
 */
package lorriren.ui.main;

import android.app.Activity;

import lorriren.model.data.Media;
import lorriren.util.rx.dialog.RxDialogs;

import java.util.List;

class LibPrepareCallback implements rx.functions.Action1 {
    final LibFragment fragment;
    final Activity activity;
    final rx.functions.Action1 callback;

    LibPrepareCallback(LibFragment target, Activity param1, rx.functions.Action1 param2) {
        fragment = target;
        activity = param1;
        callback = param2;
    }

    @Override
    public void call(Object o) {
        prepareAndShare((List<Media>) o);
    }

    public void prepareAndShare(List<Media> list) {
        RxDialogs.encryptPhotos(activity, list).subscribe(new LibPrepareSubscriber(this, list));
    }
}
