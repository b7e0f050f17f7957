/*
 * Opens the stream invite screen for the activity's streamId on each request, ignoring the Void
 * value. ShareStreamCallback performs the identical navigation.
 */
package lorriren.activity;

import lorriren.util.AppNavigator;

class OpenShareCallback implements rx.functions.Action1<Void> {
    private final StreamActivity activity;

    OpenShareCallback(StreamActivity activity) {
        this.activity = activity;
    }

    public void onOpenShareRequested(Void v) {
        AppNavigator.openStreamInvite(activity, activity.streamId);
    }

    @Override
    public void call(Void avoid) {
        onOpenShareRequested(avoid);
    }
}
