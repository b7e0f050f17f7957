package lorriren.activity;

import lorriren.ui.presenter.StreamPresenter2;
import rx.functions.Action1;

class StreamRefreshClickListener implements Action1<Void> {
    final StreamActivity activity;

    StreamRefreshClickListener(StreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void aVoid) {
        onRefresh(aVoid);
    }

    /**
     * Adds a home-screen shortcut to the current stream on each click.
     */
    public void onRefresh(Void aVoid) {
        activity.presenter.addShortcut(activity.getGlideManager());
    }
}
