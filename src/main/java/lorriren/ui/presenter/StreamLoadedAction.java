/*
 * Runs after each emission of StreamPresenter2.clearNewMark. It dereferences currentStream, so
 * loadStream must have emitted first.
 */
package lorriren.ui.presenter;

class StreamLoadedAction implements rx.functions.Action1 {
    final StreamPresenter2 presenter;

    StreamLoadedAction(StreamPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        markStreamLoaded((Void) o);
    }

    public void markStreamLoaded(Void v) {
        presenter.currentStream.loaded = true;
    }
}
