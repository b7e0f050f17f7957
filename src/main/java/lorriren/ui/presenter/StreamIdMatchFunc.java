/*
 * Filter for StreamPresenter2.observeCurrentStream. It passes only ids equal to the presenter's
 * streamId, comparing them as primitive longs.
 */
package lorriren.ui.presenter;

class StreamIdMatchFunc
        implements rx.functions.Func1<Long, Boolean> {
    final StreamPresenter2 presenter;

    StreamIdMatchFunc(StreamPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public Boolean call(Long id) {
        return id.longValue() == presenter.streamId;
    }
}
