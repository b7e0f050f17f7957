/*
 * Checks that the media the preview was opened for still exists in a freshly loaded stream before
 * showing it. The list is scanned for an item whose key equals target, and on a match the screen
 * receives the whole list.
 */
package lorriren.activity;

import com.zhujing.everphotoly.R;

import lorriren.model.data.MediaItem;
import lorriren.model.data.MediaKey;
import lorriren.ui.section.SectionList;
import lorriren.ui.screen.LikedMediasPreviewScreen;
import lorriren.util.rx.dialog.LoggingSubscriber;
import solid.e.ToastUtils;

import java.util.Iterator;

class MediaStreamSubscriber extends LoggingSubscriber<SectionList<MediaItem>> {
    final LikedMediasPreviewActivity activity;
    final MediaKey target;

    MediaStreamSubscriber(LikedMediasPreviewActivity activity, MediaKey target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onNext(SectionList<MediaItem> mediaList) {
        boolean found = false;
        Iterator<MediaItem> iterator = mediaList.items.iterator();
        MediaItem mediaItem;
        // The scan stops at the first matching key; an empty list exits on the first check with
        // found still false, which leads to the toast and back navigation.
        do {
            if (!iterator.hasNext()) {
                break;
            }
            mediaItem = iterator.next();
        }
        while (!(found = mediaItem.getKey().equals(this.target)));
        // Leave the preview when the target media is no longer in the stream
        if (!found) {
            ToastUtils.showToast(this.activity, R.string.error_media_not_in_stream);
            this.activity.onBackPressed();
        } else {
            this.activity.screen.onDataLoaded(mediaList);
        }
    }
}
