/*
 * Next action after a suggestion is declined in StreamActionHandler; its only effect is to reload
 * the pending stream list.
 */
package lorriren.ui.main;

class RefreshCallback implements rx.functions.Action1<Void> {
    final StreamActionHandler handler;

    RefreshCallback(StreamActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void call(Void v) {
        onRefreshed(v);
    }

    public void onRefreshed(Void v) {
        handler.fragment.loadPendingStreams();
    }
}
