/*
 * Click action that opens the invite page for the current stream by passing activity.streamId to
 * AppNavigator.openStreamInvite; the Void argument is ignored.
 */
package lorriren.activity;

import lorriren.util.AppNavigator;
import rx.functions.Action1;

class StreamOpenListener implements Action1<Void> {
    final StreamActivity activity;

    StreamOpenListener(StreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void aVoid) {
        openStream(aVoid);
    }

    public void openStream(Void aVoid) {
        AppNavigator.openStreamInvite(activity, activity.streamId);
    }
}
