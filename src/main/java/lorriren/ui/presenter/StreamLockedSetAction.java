/*
 * After StreamPresenter2.setLocked's request emits, this copies the requested value into
 * currentStream.pin. currentStream must be non-null by then.
 */
package lorriren.ui.presenter;

class StreamLockedSetAction implements rx.functions.Action1 {
    final StreamPresenter2 presenter;
    final boolean value;

    StreamLockedSetAction(StreamPresenter2 presenter, boolean value) {
        this.presenter = presenter;
        this.value = value;
    }

    @Override
    public void call(Object o) {
        applyLocked((Void) o);
    }

    public void applyLocked(Void v) {
        presenter.currentStream.pin = value;
    }
}
