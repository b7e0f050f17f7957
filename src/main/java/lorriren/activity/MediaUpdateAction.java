/*
 * After a media update, the presenter first shows the media's status and the screen then leaves
 * edit mode, for each emitted Media.
 */
package lorriren.activity;

import lorriren.ui.presenter.MediaListPresenter;
import lorriren.ui.screen.LikedMediasPreviewScreen;

class MediaUpdateAction implements rx.functions.Action1 {
    final LikedMediasPreviewActivity activity;

    MediaUpdateAction(LikedMediasPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        onMediaUpdated((lorriren.model.data.Media) o);
    }

    public void onMediaUpdated(lorriren.model.data.Media media) {
        this.activity.presenter.showMediaStatus(media);
        this.activity.screen.exitEditMode();
    }
}
