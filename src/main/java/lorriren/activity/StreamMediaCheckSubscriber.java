/*
 * Checks that a stream's media list still contains the given media key: if it does, the list is
 * shown on the preview screen; otherwise a toast is shown and the activity goes back.
 */
package lorriren.activity;

import com.zhujing.everphotoly.R;

import lorriren.model.data.MediaItem;
import lorriren.model.data.MediaKey;
import lorriren.ui.screen.StreamPreviewScreen;
import lorriren.util.rx.dialog.LoggingSubscriber;
import solid.e.ToastUtils;

import java.util.List;

class StreamMediaCheckSubscriber extends LoggingSubscriber<List<MediaItem>> {

    final StreamPreviewActivity activity;
    final MediaKey media;

    StreamMediaCheckSubscriber(StreamPreviewActivity activity, MediaKey media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onNext(List<MediaItem> medias) {

        boolean exist = false;
        // Keys are compared with equals and the loop stops at the first match; an empty list never
        // matches, so it also leads back.
        for (MediaItem item : medias) {
            if (item.getKey().equals(media)) {
                exist = true;
                break;
            }
        }

        if (exist) {
            activity.screen.setMediaItems(medias);
        } else {
            ToastUtils.showToast(activity, R.string.error_media_not_in_stream);
            activity.onBackPressed();
        }
    }
}
