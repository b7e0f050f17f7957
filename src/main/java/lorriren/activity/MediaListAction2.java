/*
 * Passes each emitted list of media items straight to the presenter's savePhotos, without copying
 * the list and without touching the screen.
 */
package lorriren.activity;

import lorriren.model.data.MediaItem;
import lorriren.ui.presenter.SharePresenter3;

import java.util.List;

class MediaListAction2 implements rx.functions.Action1 {
    final StreamPreviewActivity activity;

    MediaListAction2(StreamPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        updateMediaList((List<MediaItem>) o);
    }

    public void updateMediaList(List<MediaItem> list) {
        activity.presenter
                .savePhotos(list);
    }
}
