/*
 * Runs after a share completes. It marks the session to load contacts, starts a contact auto-sync,
 * and then calls subscribeShareTargets again.
 */
package lorriren.ui.screen;

import lorriren.action.ApiRequests;

class ShareToStreamDoneListener implements rx.functions.Action1 {
    final ShareToStreamScreen screen;


    ShareToStreamDoneListener(ShareToStreamScreen screen) {
        this.screen = screen;
    }

    @Override
    public void call(Object _ignore) {    onShareDone((Void)_ignore); }

    public void onShareDone(Void ignore) {
        // The flag is set before the sync call, which receives the same sessionState.
        this.screen.sessionState.setLoadContact(true);
        ApiRequests.autoSyncContacts(this.screen.context, this.screen.apiClient,
                this.screen.sessionState);
        this.screen.subscribeShareTargets();
    }
}
