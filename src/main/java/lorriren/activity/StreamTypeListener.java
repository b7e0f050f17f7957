/*
 * Watches Selection events and, only when videoCount equals 2, removes that selection's media
 * localId from the adapter's waiting ids; every other value is ignored.
 */
package lorriren.activity;

import lorriren.selection.Selection;
import lorriren.ui.screen.StreamScreen;
import rx.functions.Action1;

class StreamTypeListener implements Action1<Selection> {
    final StreamActivity activity;

    StreamTypeListener(StreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Selection selection) {
        onStreamType(selection);
    }

    public void onStreamType(Selection selection) {
        if (selection.videoCount == 2) {
            activity.screen.getAdapter().removeWaitingId(selection.media.localId);
        }
    }
}
