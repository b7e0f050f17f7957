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
     * Reloads the people list via loadPeoples for the activity's current stream id on each click.
     */
    public void onRefresh(Void aVoid) {
        ((StreamPresenter2) activity.presenter).loadPeoples(activity.getStreamId());
    }
}
