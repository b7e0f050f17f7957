/*
 * Receives a list of media items and hands it unchanged to the presenter's exportMedia; call() and
 * onItemsChanged form a single path.
 */
package lorriren.activity;

import lorriren.model.data.MediaItem;
import lorriren.ui.presenter.StreamPresenter2;
import rx.functions.Action1;

import java.util.List;

class StreamItemsListener implements Action1<List<MediaItem>> {
    final StreamActivity activity;

    StreamItemsListener(StreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(List<MediaItem> items) {
        onItemsChanged(items);
    }

    public void onItemsChanged(List<MediaItem> items) {
        activity.presenter.exportMedia(items);
    }
}
