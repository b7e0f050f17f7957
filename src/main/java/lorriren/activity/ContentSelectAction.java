/*
 * Rx callback that takes an emitted Media item and asks the preview activity's presenter to open a
 * person by that item's key.
 */
package lorriren.activity;

import lorriren.model.data.Media;
import lorriren.ui.presenter.SharePresenter3;

class ContentSelectAction implements rx.functions.Action1 {
    final StreamPreviewActivity activity;

    ContentSelectAction(StreamPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        selectContent((Media) o);
    }

    public void selectContent(Media media) {
        activity.presenter
                .openPerson(media.getKey());
    }
}
