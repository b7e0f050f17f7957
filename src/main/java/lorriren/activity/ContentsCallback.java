/*
 * Receives a list of media items, asks the stream presenter to download them, then cancels the
 * stream screen's selection. The download is started before the selection is cancelled, and call
 * just forwards to onContentsReady.
 */
package lorriren.activity;

import lorriren.model.data.MediaItem;
import lorriren.ui.presenter.StreamPresenter2;
import lorriren.ui.screen.StreamScreen;

import java.util.List;

class ContentsCallback implements rx.functions.Action1<List<MediaItem>> {
    private final StreamActivity activity;

    ContentsCallback(StreamActivity activity) {
        this.activity = activity;
    }

    public void onContentsReady(List<MediaItem> items) {
        StreamPresenter2 presenter2 = activity.presenter;
        presenter2.downloadMedia(items);
        activity.screen.cancelSelect();
    }

    @Override
    public void call(List<MediaItem> mediaItems) {
        onContentsReady(mediaItems);
    }
}
