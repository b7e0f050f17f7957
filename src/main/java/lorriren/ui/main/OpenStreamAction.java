/*
 * Receives stream ids from the screen's stream clicks and opens that stream; a null Long would
 * throw when unboxed.
 */
package lorriren.ui.main;

class OpenStreamAction implements rx.functions.Action1<Long> {
    final StreamListFragment fragment;

    OpenStreamAction(StreamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Long aLong) {
        openStream(aLong);
    }

    public void openStream(Long aLong) {
        this.fragment.viewModel.openStream(aLong);
    }
}
