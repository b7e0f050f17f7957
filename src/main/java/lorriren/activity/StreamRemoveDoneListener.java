package lorriren.activity;

/**
 * Runs on removal failure; its empty body adds no action.
 */
class StreamRemoveDoneListener implements c.c.a_2 {
    final StreamRemoveConfirmListener outer;

    StreamRemoveDoneListener(StreamRemoveConfirmListener listener) {
        outer = listener;
    }

    @Override
    public void a() {
    }
}
