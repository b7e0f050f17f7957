package lorriren.activity;

/**
 * Selection mode ends only through onCompleted; error handling is inherited from IgnoreErrorSubscriber.
 */
class SearchResultDialogCompleteSubscriber extends lorriren.util.rx.dialog.IgnoreErrorSubscriber<Object> {
    final SearchResultDialogResultAction parent;

    SearchResultDialogCompleteSubscriber(SearchResultDialogResultAction resultAction) {
        parent = resultAction;
    }

    @Override
    public void onCompleted() {
        parent.parent.activity.screen.exitSelection();
    }
}
