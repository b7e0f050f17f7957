/*
 * Receives the fully loaded media list for an incomplete suggestion and expands it on the screen
 * at the tapped item's bounds kept in the HotspotInfo.
 */
package lorriren.activity;

import lorriren.model.data.MediaList;
import lorriren.ui.widget.HotspotInfo;
import lorriren.util.rx.dialog.LoggingSubscriber;

class SuggestionItemSubscriber extends LoggingSubscriber<MediaList> {
    final SuggestionActionCallback parent;
    final HotspotInfo action;

    SuggestionItemSubscriber(SuggestionActionCallback parent, HotspotInfo action) {
        this.parent = parent;
        this.action = action;
    }

    @Override
    public void onNext(MediaList medias) {
        parent.fragment.screen.expandSuggestion(medias, action.bounds);
    }
}
