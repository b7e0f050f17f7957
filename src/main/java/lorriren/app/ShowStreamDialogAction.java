package lorriren.app;

import android.app.Activity;

import c.h_2;

import c.p;

import lorriren.ui.select.ActionResult;

import java.util.List;

/**
 * Hands the items, stream parameters and targetId to manager.addItemsWithProgress and passes the
 * subscriber through unchanged. This class emits nothing itself.
 */
class ShowStreamDialogAction implements h_2 {
    final StreamMediaAdder manager;
    final Activity activity;
    final List mediaItems;
    final ActionResult streamParams;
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
        showStreamDialog((p) o);
    }

    public void showStreamDialog(p<? super Object> subscriber) {
        manager.addItemsWithProgress(subscriber, activity, mediaItems, streamParams, targetId);
    }
}
