/*
 * Handles a page event from the stream guide dialog: it opens the new-stream screen, then
 * dismisses the dialog, which makes GuideDismissListener end the subscription.
 */
package lorriren.ui.main;

import lorriren.ui.dialog.StreamGuideDialog;

class GuideDismissAction implements rx.functions.Action1<Void> {
    final StreamListFragment fragment;

    final StreamGuideDialog dialog;

    GuideDismissAction(StreamListFragment fragment, StreamGuideDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void call(Void v) {
        dismissGuide(v);
    }

    public void dismissGuide(Void v) {
        this.fragment.openHome();
        dialog.dismiss();
    }
}
