/*
 * Forwards each NStreamPeoples result to the stream screen's setPeoples; errors are left to the
 * inherited LoggingSubscriber behaviour, and no refresh follows.
 */
package lorriren.activity;

import lorriren.model.ex.api.data.NStreamPeoples;
import lorriren.ui.screen.StreamScreen;
import lorriren.util.rx.dialog.LoggingSubscriber;

class StreamPeoplesSubscriber extends LoggingSubscriber<NStreamPeoples> {
    final StreamActivity activity;

    StreamPeoplesSubscriber(StreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(NStreamPeoples peoples) {
        activity.screen.setPeoples(peoples);
    }
}
