/*
 * Caches each Stream emitted by loadStreamInfo on the presenter, where isOwner and sortUsers read
 * it.
 */
package lorriren.ui.presenter;

import lorriren.model.data.Stream;

class StreamInfoCallback implements rx.functions.Action1 {
    final StreamPresenter3 presenter;

    StreamInfoCallback(StreamPresenter3 holder) {
        this.presenter = holder;
    }

    @Override
    public void call(Object obj) {
        setStreamInfo((Stream) obj);
    }

    public void setStreamInfo(Stream stream) {
        presenter.streamInfo = stream;
    }
}
