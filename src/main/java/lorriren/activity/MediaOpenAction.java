/*
 * Opens the chosen media item through the presenter and then takes the preview screen out of edit
 * mode.
 */
package lorriren.activity;

import lorriren.model.data.MediaItem;
import lorriren.ui.presenter.SharePresenter3;
import lorriren.ui.screen.StreamPreviewScreen;

class MediaOpenAction implements rx.functions.Action1 {
    final StreamPreviewActivity activity;
    MediaOpenAction(StreamPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        openMedia((MediaItem) o);
    }

    public void openMedia(MediaItem media) {
        activity.presenter
                .openPhoto(media);
        // Edit mode ends as soon as the open call returns, not after any loading finishes.
        activity.screen.exitEditMode();
    }
}
