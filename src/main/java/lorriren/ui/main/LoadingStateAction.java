/*
 * Receives the trace visibility flag from observeTrace on the main thread and passes it to the
 * screen's refreshAdapter.
 */
package lorriren.ui.main;

class LoadingStateAction implements rx.functions.Action1<Boolean> {
    final StreamListFragment fragment;

    LoadingStateAction(StreamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Boolean value) {
        this.showLoading(value);
    }

    public void showLoading(Boolean value) {
        this.fragment.screen.refreshAdapter(value);
    }
}
