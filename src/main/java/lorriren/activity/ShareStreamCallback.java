/*
 * Opens the stream invite screen for the activity's streamId on each share request, ignoring the
 * Void value. This is the same navigation as OpenShareCallback.
 */
package lorriren.activity;

import lorriren.util.AppNavigator;

class ShareStreamCallback implements rx.functions.Action1<Void> {
    private final StreamActivity activity;

    ShareStreamCallback(StreamActivity activity) {
        this.activity = activity;
    }

    public void onShareRequested(Void v) {
        AppNavigator.openStreamInvite(activity, activity.streamId);
    }

    @Override
    public void call(Void avoid) {
        onShareRequested(avoid);
    }
}
