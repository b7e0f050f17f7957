package lorriren.ui.main;

import android.content.DialogInterface;

class GuideDismissListener implements DialogInterface.OnDismissListener {
    final StreamListFragment fragment;

    final c.q subscription;

    GuideDismissListener(StreamListFragment fragment, c.q subscription) {
        this.fragment = fragment;
        this.subscription = subscription;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Closing the guide by any path releases the page subscription taken in showGuideDialog.
        subscription.c();
    }
}
