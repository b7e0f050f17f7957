/*
 * Handles a chosen media item by passing its key to the preview presenter's exportMedia; no other
 * state is changed here.
 */
package lorriren.activity;

import lorriren.model.data.Media;
import lorriren.ui.presenter.SharePresenter4;

class LibMediaChosenAction implements rx.functions.Action1<Media> {
    final LibPreviewActivity activity;

    LibMediaChosenAction(LibPreviewActivity ac) {
        activity = ac;
    }

    public void setCurrentMediaKey(Media media) {
        activity.presenter.exportMedia(media.getKey());
    }

    @Override
    public void call(Media media) {
        setCurrentMediaKey(media);
    }
}
