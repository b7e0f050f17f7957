/*
 * Subscribed to joinStreamEvents; each event starts the join-by-code flow in
 * StreamListFragment.joinStream.
 */
package lorriren.ui.main;

class JoinStreamAction implements rx.functions.Action1<Void> {
    final StreamListFragment fragment;

    JoinStreamAction(StreamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Void v) {
        joinStreamFlow(v);
    }

    public void joinStreamFlow(Void v) {
        fragment.joinStream();
    }
}
