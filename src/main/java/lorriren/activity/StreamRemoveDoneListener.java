/*
 * Error action for stream removal that does nothing when called; it only holds its confirming
 * listener.
 */
package lorriren.activity;

class StreamRemoveDoneListener implements rx.functions.Action0 {
    final StreamRemoveConfirmListener outer;

    StreamRemoveDoneListener(StreamRemoveConfirmListener listener) {
        outer = listener;
    }

    @Override
    public void call() {
    }
}
