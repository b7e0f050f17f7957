/*
 * When a media item is tapped on the new-stream screen, this asks the presenter to preview that
 * item together with the media currently selected.
 */
package lorriren.activity;

import lorriren.model.data.Media;

class NewStreamItemAction implements rx.functions.Action1<Media> {
    final NewStreamActivity activity;

    NewStreamItemAction(NewStreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Media media) {
        addStreamItem(media);
    }

    public void addStreamItem(Media media) {
        activity.presenter.startPreview(
                activity.screen.getSelectedMedia(), media
        );
    }
}
