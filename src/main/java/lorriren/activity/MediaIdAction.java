/*
 * Opens the stream for an emitted media id through the preview activity's presenter; the boxed
 * Long is unboxed, so a null emission throws NullPointerException.
 */
package lorriren.activity;

import lorriren.ui.presenter.MediaListPresenter;

class MediaIdAction implements rx.functions.Action1 {
    final LikedMediasPreviewActivity activity;

    MediaIdAction(LikedMediasPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        selectMediaById((Long) o);
    }

    public void selectMediaById(Long mediaId) {
        this.activity.presenter.openStream(mediaId.longValue());
    }
}
