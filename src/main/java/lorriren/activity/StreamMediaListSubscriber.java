/*
 * Shows a stream's media list on the preview screen, or leaves the activity through onBackPressed
 * when the list is null or empty.
 */
package lorriren.activity;

import lorriren.model.data.MediaItem;
import lorriren.ui.screen.StreamPreviewScreen;
import lorriren.util.rx.dialog.LoggingSubscriber;
import solid.e.CollectionUtils;

import java.util.List;

class StreamMediaListSubscriber extends LoggingSubscriber<List<MediaItem>> {

    final StreamPreviewActivity activity;

    StreamMediaListSubscriber(StreamPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<MediaItem> medias) {
        // The null check comes first, so isCollectionEmpty never receives null.
        if (medias == null || CollectionUtils.isCollectionEmpty(medias)) {
            activity.onBackPressed();
        } else {
            activity.screen.setMediaItems(medias);
        }
    }
}
