/*
 * Filter for StreamPresenter2.observeStreamUpdates. It keeps only ids equal to the presenter's
 * streamId, compared as primitive longs.
 */
package lorriren.ui.presenter;

class StreamIdMatchFunc2 implements rx.functions.Func1<Long, Boolean> {
    final StreamPresenter2 presenter;

    StreamIdMatchFunc2(StreamPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public Boolean call(Long id) {
        return id.longValue() == presenter.streamId;
    }
}
