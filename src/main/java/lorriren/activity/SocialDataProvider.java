/*
 * ThumbnailSource backed by the preview activity's presenter; both methods key their request on
 * the item's albumId and sourceId.
 */
package lorriren.activity;

import lorriren.model.data.MediaItem;
import lorriren.ui.select.BatchRequest;
import lorriren.ui.presenter.MediaListPresenter;
import lorriren.ui.loader.ThumbnailSource;

class SocialDataProvider implements ThumbnailSource {
    final LikedMediasPreviewActivity activity;
    SocialDataProvider(LikedMediasPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public rx.Observable<BatchRequest> loadCover(MediaItem mediaItem) {
        // The cover comes from loadStream, while the preview uses loadStreamMedias with the same
        // two ids.
        return this.activity.presenter.loadStream(mediaItem.albumId, mediaItem.sourceId);
    }

    @Override
    public rx.Observable<BatchRequest> loadPreview(MediaItem mediaItem) {
        return this.activity.presenter.loadStreamMedias(mediaItem.albumId, mediaItem.sourceId);
    }

}
