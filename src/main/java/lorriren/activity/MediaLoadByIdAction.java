/*
 * Takes an emitted Long media id and calls the presenter's openAlbum with it; the cast in call
 * requires the source to emit Long values.
 */
package lorriren.activity;

import lorriren.ui.presenter.SharePresenter3;

class MediaLoadByIdAction implements rx.functions.Action1 {

    final StreamPreviewActivity activity;

    MediaLoadByIdAction(StreamPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        loadMediaById((Long) o);
    }

    public void loadMediaById(Long mediaId) {
        activity.presenter
                .openAlbum(mediaId);
    }
}
