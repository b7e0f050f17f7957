/*
 * After StreamPresenter2.renameStream's request emits, this writes the new name into currentStream
 * so the cached stream shows it. currentStream must already be loaded.
 */
package lorriren.ui.presenter;

class StreamNameSetAction implements rx.functions.Action1 {
    final StreamPresenter2 presenter;
    final String name;

    StreamNameSetAction(StreamPresenter2 presenter, String name) {
        this.presenter = presenter;
        this.name = name;
    }

    @Override
    public void call(Object o) {
        applyName((Void) o);
    }

    public void applyName(Void v) {
        presenter.currentStream.name = name;
    }
}
