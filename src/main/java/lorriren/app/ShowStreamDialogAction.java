/*
 * OnSubscribe that defers to the manager's addItemsWithProgress with the subscriber, activity,
 * items, stream parameters and targetId; this class makes no onNext or onCompleted call itself.
 */
package lorriren.app;

import android.app.Activity;

import rx.Observable.OnSubscribe;

import rx.Subscriber;

import lorriren.ui.select.ActionResult;

import java.util.List;

class ShowStreamDialogAction implements OnSubscribe {
    final StreamMediaAdder manager;
    final Activity activity;
    final List mediaItems;
    final ActionResult streamParams;
    /**
     * Stream id forwarded as the last argument to addItemsWithProgress.
     */
    final long targetId;

    ShowStreamDialogAction(StreamMediaAdder manager, Activity activity, List mediaItems, ActionResult streamParams, long targetId) {
        this.manager = manager;
        this.activity = activity;
        this.mediaItems = mediaItems;
        this.streamParams = streamParams;
        this.targetId = targetId;
    }

    @Override
    public void call(Object o) {
        showStreamDialog((Subscriber) o);
    }

    public void showStreamDialog(Subscriber<? super Object> subscriber) {
        // Unlike ShowStreamPickerAction, this also passes targetId.
        manager.addItemsWithProgress(subscriber, activity, mediaItems, streamParams, targetId);
    }
}
