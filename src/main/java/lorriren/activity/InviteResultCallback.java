/*
 * On a true result, publishes the invite screen's selection before calling onInviteFinished. On
 * false, only onInviteFinished runs. A null Boolean throws on unboxing.
 */
package lorriren.activity;

import lorriren.ui.screen.StreamInviteScreen;

class InviteResultCallback implements rx.functions.Action1<Boolean> {
    private final StreamInviteActivity activity;

    InviteResultCallback(StreamInviteActivity activity) {
        this.activity = activity;
    }

    public void onInviteResult(Boolean result) {
        if (result) {
            activity.screen.publishSelection();
        }
        activity.onInviteFinished();
    }

    @Override
    public void call(Boolean aBoolean) {
        onInviteResult(aBoolean);
    }
}
