/*
 * Refreshes the stream settings screen only when the emitted album id matches the activity's
 * streamId. Ids for other albums are ignored.
 */
package lorriren.activity;

import rx.functions.Action1;

class StreamSettingRefresher implements Action1<Long> {
    final StreamSettingActivity activity;

    StreamSettingRefresher(StreamSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Long albumId) {
        refreshIfCurrent(albumId);
    }

    public void refreshIfCurrent(Long albumId) {
        if (activity.streamId == albumId) {
            activity.refreshSettings();
        }
    }
}
