/*
 * OnSubscribe that defers to the manager's addItemsToStream with the subscriber, activity, items
 * and stream parameters; this class makes no onNext or onCompleted call itself.
 */
package lorriren.app;

import android.app.Activity;

import rx.Observable.OnSubscribe;

import rx.Subscriber;

import lorriren.ui.select.ActionResult;

import java.util.List;

class ShowStreamPickerAction implements OnSubscribe {
    final StreamMediaAdder manager;
    final Activity activity;
    final List mediaItems;
    final ActionResult streamParams;

    ShowStreamPickerAction(StreamMediaAdder manager, Activity activity, List mediaItems, ActionResult streamParams) {
        this.manager = manager;
        this.activity = activity;
        this.mediaItems = mediaItems;
        this.streamParams = streamParams;
    }

    @Override
    public void call(Object o) {
        showStreamPicker((Subscriber) o);
    }

    public void showStreamPicker(Subscriber<? super Object> subscriber) {
        // No target stream id is passed, unlike ShowStreamDialogAction.
        manager.addItemsToStream(subscriber, activity, mediaItems, streamParams);
    }
}
