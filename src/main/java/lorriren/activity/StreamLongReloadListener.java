/*
 * Each emitted Long, whose value is ignored, triggers refreshCount() on the stream activity;
 * call() only forwards to onLongReload.
 */
package lorriren.activity;

import rx.functions.Action1;

class StreamLongReloadListener implements Action1<Long> {
    final StreamActivity activity;

    StreamLongReloadListener(StreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Long time) {
        onLongReload(time);
    }

    public void onLongReload(Long aLong) {
        activity.refreshCount();
    }
}
