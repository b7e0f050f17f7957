/*
 * Pushes each loaded Stream into the invite-code screen with setInviteCode. No other work is done
 * here, so a null stream reaches the screen unchanged.
 */
package lorriren.activity;

import lorriren.model.data.Stream;
import lorriren.ui.screen.StreamInviteCodeScreen;
import lorriren.util.rx.dialog.LoggingSubscriber;

class InviteCodeLoadSubscriber extends LoggingSubscriber<Stream> {
    private final StreamInviteCodeActivity activity;

    InviteCodeLoadSubscriber(StreamInviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Stream res) {
        activity.screen.setInviteCode(res);
    }
}
