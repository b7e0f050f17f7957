/*
 * Supplies the social data observables for a media item, keyed by its sourceId: the cover path
 * asks the presenter for stream media and the preview path asks for media detail. Neither method
 * sets a scheduler here.
 */
package lorriren.activity;

import lorriren.model.data.MediaItem;
import lorriren.ui.loader.ThumbnailSource;
import lorriren.ui.presenter.SharePresenter3;
import lorriren.ui.select.BatchRequest;

class MediaSocialProvider implements ThumbnailSource {
    final StreamPreviewActivity activity;

    MediaSocialProvider(StreamPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public rx.Observable<BatchRequest> loadCover(MediaItem media) {
        return activity.presenter.getStreamMedia(media.sourceId);
    }

    @Override
    public rx.Observable<BatchRequest> loadPreview(MediaItem media) {
        return activity.presenter.getMediaDetail(media.sourceId);
    }
}
