/*
 * Turns a chosen Media into a share request: the presenter's shareStream receives the adapter's
 * full media list, whether select mode is on, the selected items and the chosen media.
 */
package lorriren.activity;

import lorriren.model.data.Media;
import lorriren.ui.presenter.StreamPresenter2;
import lorriren.ui.screen.StreamScreen;
import rx.functions.Action1;

class StreamSelectListener implements Action1<Media> {

    final StreamActivity activity;

    StreamSelectListener(StreamActivity streamActivity) {
        this.activity = streamActivity;
    }

    @Override
    public void call(Media media) {
        onStreamSelected(media);
    }

    public void onStreamSelected(Media media) {
        activity.presenter.shareStream(
                activity.screen.getAdapter().getMediaList(),
                activity.screen.isSelectMode(),
                activity.screen.getSelectedItems(), media);
    }
}
