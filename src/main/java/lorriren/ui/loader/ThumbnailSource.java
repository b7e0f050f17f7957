package lorriren.ui.loader;

import c.a_2;

import lorriren.model.data.MediaItem;
import lorriren.ui.select.BatchRequest;

/**
 * Both methods return an a_2 of BatchRequest for the given media item.
 */
public interface ThumbnailSource {
    a_2<BatchRequest> loadPreview(MediaItem media);

    a_2<BatchRequest> loadCover(MediaItem media);
}
