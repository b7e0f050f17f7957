/*
 * Sets the load-contact flag on the shared session state, then re-subscribes the activity's
 * invites. The flag is set before subscribeInvites is called.
 */
package lorriren.activity;

import lorriren.App;
import lorriren.model.SessionState;

class SessionStateCallback implements rx.functions.Action1<Void> {
    private final StreamInviteActivity activity;

    SessionStateCallback(StreamInviteActivity activity) {
        this.activity = activity;
    }

    public void onSessionStateChanged(Void aVoid) {
        // getBean is cast to SessionState, so the cast fails if another type is registered under
        // this name.
        SessionState sessionState = (SessionState) App.getInstance().getBean("session_state");
        sessionState.setLoadContact(true);
        activity.subscribeInvites();
    }

    @Override
    public void call(Void avoid) {
        onSessionStateChanged(avoid);
    }
}
