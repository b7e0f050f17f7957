/*
 * Turns each refresh request into a single call to the invite presenter's openStream. The Void
 * value is ignored, and nothing is observed from the call.
 */
package lorriren.activity;

import lorriren.ui.presenter.InvitePresenter;

class InviteCodeRefreshCallback implements rx.functions.Action1<Void> {
    private final StreamInviteCodeActivity activity;

    InviteCodeRefreshCallback(StreamInviteCodeActivity activity) {
        this.activity = activity;
    }

    public void onInviteCodeRefreshRequested(Void v) {
        activity.presenter.openStream();
    }

    @Override
    public void call(Void avoid) {
        onInviteCodeRefreshRequested(avoid);
    }
}
