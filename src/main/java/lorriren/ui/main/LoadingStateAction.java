package lorriren.ui.main;

class LoadingStateAction implements c.c.b_2<Boolean> {
    final StreamListFragment fragment;

    LoadingStateAction(StreamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Boolean value) {
        this.showLoading(value);
    }

    /**
     * Passes the visibility flag from observeTrace straight to the screen adapter.
     */
    public void showLoading(Boolean value) {
        ((StreamListScreen) this.fragment.screen).refreshAdapter(value);
    }
}
