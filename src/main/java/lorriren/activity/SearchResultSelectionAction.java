/*
 * Handles a pair of share result and selected media. An intent result shares the images directly
 * and exits selection; any other result opens a StreamNameDialog, whose selection goes to
 * SearchResultDialogResultAction.
 */
package lorriren.activity;

import android.support.v4.util.Pair;

class SearchResultSelectionAction implements rx.functions.Action1 {
    final SearchResultActivity activity;
    /**
     * Set separately from activity; it is used as the context for sharing and for building the
     * dialog.
     */
    final SearchResultActivity hostActivity;

    SearchResultSelectionAction(SearchResultActivity outerActivity, SearchResultActivity capturedActivity) {
        activity = outerActivity;
        hostActivity = capturedActivity;
    }

    @Override
    public void call(Object selection) {
        this.handleSelection((Pair) selection);
    }

    public void handleSelection(Pair<lorriren.ui.select.MediaSelectResult, ? extends java.util.Collection<lorriren.model.data.Media>> selection) {
        lorriren.ui.select.MediaSelectResult result = selection.first;
        java.util.Collection media = selection.second;
        if (result.isIntent()) {
            // The media collection is copied into a new ArrayList before it is passed to
            // shareImages.
            lorriren.util.ShareHelper.shareImages(hostActivity, new java.util.ArrayList(media), result.intent);
            activity.screen.exitSelection();
        } else {
            lorriren.ui.dialog.StreamNameDialog dialog = new lorriren.ui.dialog.StreamNameDialog(0L, result, hostActivity, hostActivity.getGlideManager(), true, false);
            // The dialog's selection observable is subscribed before show() is called.
            dialog.getSelectionObservable().subscribe(new SearchResultDialogResultAction(this, media));
            dialog.show();
        }
    }
}
