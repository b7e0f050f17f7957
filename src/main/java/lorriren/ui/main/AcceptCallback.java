/*
 * Follow-up for an accepted suggestion: StreamActionHandler attaches it as the next action once
 * acceptSuggestion succeeds on the main thread.
 */
package lorriren.ui.main;

import lorriren.ui.widget.HotspotInfo;

class AcceptCallback implements rx.functions.Action1<Void> {
    final StreamActionHandler handler;

    final HotspotInfo item;

    AcceptCallback(StreamActionHandler handler, HotspotInfo item) {
        this.handler = handler;
        this.item = item;
    }

    @Override
    public void call(Void v) {
        onAccepted(v);
    }

    public void onAccepted(Void v) {
        handler.fragment.loadPendingStreams();
        // A null owner skips the add-friend prompt, but the pending list has already been
        // reloaded.
        if (this.item.media.owner != null) {
            handler.fragment.openStreamDetail(handler.context, item.media.owner);
        }
    }
}
