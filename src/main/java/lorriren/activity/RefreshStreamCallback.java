/*
 * Whenever an Integer arrives, clears the stream screen's selection and refreshes the activity's
 * cover, ignoring the value. The activity is reached through the listener's outer reference.
 */
package lorriren.activity;

import lorriren.ui.screen.StreamScreen;

class RefreshStreamCallback implements rx.functions.Action1<Integer> {
    private final StreamRemoveConfirmListener listener;

    RefreshStreamCallback(StreamRemoveConfirmListener listener) {
        this.listener = listener;
    }

    public void onRefresh(Integer refresh) {
        listener.outer.activity.screen.cancelSelect();
        listener.outer.activity.refreshCover();
    }

    @Override
    public void call(Integer integer) {
        onRefresh(integer);
    }
}
