/*
 * Hands a selected media item to the preview presenter's handleMediaSource and then leaves edit
 * mode on the screen, in that order.
 */
package lorriren.activity;

import lorriren.model.data.Media;
import lorriren.ui.presenter.SharePresenter4;
import lorriren.ui.screen.LibPreviewScreen;

class LibPreviewMediaAction implements rx.functions.Action1<Media> {
    final LibPreviewActivity activity;

    LibPreviewMediaAction(LibPreviewActivity ac) {
        activity = ac;
    }

    public void setCurrentMedia(Media media) {
        activity.presenter.handleMediaSource(media);
        activity.screen.exitEditMode();
    }

    @Override
    public void call(Media media) {
        setCurrentMedia(media);
    }
}
