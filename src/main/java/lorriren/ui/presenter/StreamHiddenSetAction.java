/*
 * After StreamPresenter2.setHidden's request emits, this writes the requested value into
 * currentStream.secret so the cached stream matches the server. currentStream must already be
 * loaded.
 */
package lorriren.ui.presenter;

class StreamHiddenSetAction implements rx.functions.Action1 {
    final StreamPresenter2 presenter;
    final boolean value;

    StreamHiddenSetAction(StreamPresenter2 presenter, boolean value) {
        this.presenter = presenter;
        this.value = value;
    }

    @Override
    public void call(Object o) {
        applyHidden((Void) o);
    }

    public void applyHidden(Void v) {
        presenter.currentStream.secret = value;
    }
}
