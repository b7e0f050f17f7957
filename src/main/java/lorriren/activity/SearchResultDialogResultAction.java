package lorriren.activity;

/**
 * Handles the stream name dialog's result for the captured selection.
 */
class SearchResultDialogResultAction implements rx.functions.Action1 {
    final java.util.Collection selection;
    final SearchResultSelectionAction parent;

    SearchResultDialogResultAction(SearchResultSelectionAction selectionAction, java.util.Collection selectedMedia) {
        this.parent = selectionAction;
        this.selection = selectedMedia;
    }

    @Override
    public void call(Object result) {
        this.handleDialogResult((lorriren.ui.select.ActionResult) result);
    }

    public void handleDialogResult(lorriren.ui.select.ActionResult result) {
        // Type 3 shares with result.data and exits selection at once; any other type uploads and
        // exits only when the upload subscriber's onCompleted runs.
        if (result.type == 3) {
            lorriren.util.ShareHelper.shareImages(this.parent.activity, new java.util.ArrayList(this.selection), result.data);
            this.parent.activity.screen.exitSelection();
        } else {
            this.parent.activity.presenter.uploadMedia(this.parent.hostActivity, result, new java.util.ArrayList(this.selection)).subscribe(new SearchResultDialogCompleteSubscriber(this));
        }
    }
}
