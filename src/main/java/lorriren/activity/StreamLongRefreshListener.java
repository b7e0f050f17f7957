/*
 * Each emitted Long, whose value is ignored, triggers refreshCover() on the stream activity;
 * call() only forwards to onLongRefresh.
 */
package lorriren.activity;

import rx.functions.Action1;

class StreamLongRefreshListener implements Action1<Long> {
    final StreamActivity activity;

    StreamLongRefreshListener(StreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Long time) {
        onLongRefresh(time);
    }

    public void onLongRefresh(Long aLong) {
        activity.refreshCover();
    }
}
