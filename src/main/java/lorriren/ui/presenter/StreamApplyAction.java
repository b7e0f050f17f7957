/*
 * doOnNext step of StreamPresenter2.loadStream. It copies each loaded stream's sortOrder into
 * presenter.sortType and keeps the stream as currentStream, which the edit and shortcut methods
 * read.
 */
package lorriren.ui.presenter;

import lorriren.model.data.Stream;

class StreamApplyAction implements rx.functions.Action1 {
    final StreamPresenter2 presenter;

    StreamApplyAction(StreamPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        applyStream((Stream) o);
    }

    public void applyStream(Stream stream) {
        presenter.sortType = stream.sortOrder;
        presenter.currentStream = stream;
    }
}
