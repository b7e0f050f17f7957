package lorriren.ui.loader;

import rx.Observable;

import lorriren.model.data.MediaItem;
import lorriren.ui.select.BatchRequest;

/**
 * Both methods return an Observable of BatchRequest for the given media item.
 */
public interface ThumbnailSource {
    Observable<BatchRequest> loadPreview(MediaItem media);

    Observable<BatchRequest> loadCover(MediaItem media);
}
