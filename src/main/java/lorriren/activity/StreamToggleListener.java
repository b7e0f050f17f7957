/*
 * Passes each Boolean emission to the stream screen's refresh; call() does nothing but forward the
 * value to setStreamToggle.
 */
package lorriren.activity;

import lorriren.ui.screen.StreamScreen;
import rx.functions.Action1;

class StreamToggleListener implements Action1<Boolean> {
    final StreamActivity activity;

    StreamToggleListener(StreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Boolean aBoolean) {
        setStreamToggle(aBoolean);
    }

    public void setStreamToggle(Boolean aBoolean) {
        activity.screen.refresh(aBoolean);
    }
}
