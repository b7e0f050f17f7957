/*
 * Click action whose call() delegates to onReload, which asks the presenter to open the stream
 * info page; nothing is reloaded locally here.
 */
package lorriren.activity;

import lorriren.ui.presenter.StreamPresenter2;
import rx.functions.Action1;

class StreamReloadListener implements Action1<Void> {
    final StreamActivity activity;

    StreamReloadListener(StreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void aVoid) {
        onReload(aVoid);
    }

    public void onReload(Void aVoid) {
        activity.presenter.openStreamInfo();
    }
}
