/*
 * Click action for the stream activity: call() forwards to onStreamClick, which asks the presenter
 * to start photo picking; the Void argument is unused.
 */
package lorriren.activity;

import lorriren.ui.presenter.StreamPresenter2;
import rx.functions.Action1;

class StreamClickListener implements Action1<Void> {
    final StreamActivity activity;

    StreamClickListener(StreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void aVoid) {
        onStreamClick(aVoid);
    }

    public void onStreamClick(Void aVoid) {
        activity.presenter.pickPhotos();
    }
}
