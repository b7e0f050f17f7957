/*
 * Applies loaded stream info to the screen, then refreshes settings, count and cover in that
 * order.
 */
package lorriren.activity;

import android.content.Context;

import lorriren.model.data.Stream;
import lorriren.ui.screen.StreamScreen;
import lorriren.util.rx.dialog.WeakToastSubscriber;

class StreamInfoSubscriber extends WeakToastSubscriber<Stream> {
    final StreamActivity activity;

    StreamInfoSubscriber(StreamActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Stream stream) {
        activity.screen.setStream(stream);
        activity.refreshSettings();
        activity.refreshCount();
        activity.refreshCover();
    }

    @Override
    public void onError(Throwable e) {
        // The inherited WeakToastSubscriber error handling, built on the given context, runs
        // first, and then the activity is finished.
        super.onError(e);
        activity.finish();
    }
}
