/*
 * Fills the pick preview screen with each emitted media list, paired with the presenter's media
 * selection as read at the moment of each emission.
 */
package lorriren.activity;

import lorriren.model.data.Media;
import lorriren.ui.presenter.SharePresenter;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

class PickPreviewSubscriber extends LoggingSubscriber<List<Media>> {

    final PickPreviewActivity activity;

    PickPreviewSubscriber(PickPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<Media> mediaList) {
        activity.screen.setItems(mediaList, activity.presenter.getMediaSelection());
    }
}
