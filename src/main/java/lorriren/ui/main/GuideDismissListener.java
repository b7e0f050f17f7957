/*
 * Dismiss hook for the guide dialog. It unsubscribes the pageSubject subscription made in
 * showGuideDialog, so later page events no longer reach GuideDismissAction.
 */
package lorriren.ui.main;

import android.content.DialogInterface;

class GuideDismissListener implements DialogInterface.OnDismissListener {
    final StreamListFragment fragment;

    final rx.Subscription subscription;

    GuideDismissListener(StreamListFragment fragment, rx.Subscription subscription) {
        this.fragment = fragment;
        this.subscription = subscription;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        subscription.unsubscribe();
    }
}
