package lorriren.ui.main;

class RetryJoinAction implements c.c.a_2 {
    final StreamListFragment fragment;

    RetryJoinAction(StreamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        // On failure the join prompt opens again.
        fragment.joinStream();
    }
}
