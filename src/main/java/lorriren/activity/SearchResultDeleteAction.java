/*
 * Starts deleting selected media. Both paths subscribe the same SearchResultDeleteSubscriber to
 * the recycle confirm dialog; the path depends on the session's recycler first-dialog flag, and on
 * one path an intro dialog comes first.
 */
package lorriren.activity;

class SearchResultDeleteAction implements rx.functions.Action1 {
    final SearchResultActivity activity;
    final android.content.Context context;
    /**
     * Called with the deleted list once the delete completes, through
     * SearchResultDeleteCompletionAction.
     */
    final rx.functions.Action1 callback;
    final lorriren.ui.screen.SearchResultScreen screen;

    SearchResultDeleteAction(SearchResultActivity searchActivity, android.content.Context ctx, lorriren.ui.screen.SearchResultScreen resultScreen, rx.functions.Action1 onDeleted) {
        this.activity = searchActivity;
        this.context = ctx;
        this.screen = resultScreen;
        this.callback = onDeleted;
    }

    @Override
    public void call(Object items) {
        this.deleteItems((java.util.List) items);
    }

    public void deleteItems(java.util.List<lorriren.model.data.Media> items) {
        SearchResultDeleteSubscriber subscriber = new SearchResultDeleteSubscriber(this, items);
        // Looks up the shared session state bean by name; the cast expects a SessionState.
        lorriren.model.SessionState sessionState = (lorriren.model.SessionState)lorriren.App.getInstance().getBean("session_state");
        // When isRecyclerFirstDialog is false, the confirm dialog opens straight away.
        if (!sessionState.isRecyclerFirstDialog()) {
            lorriren.util.rx.dialog.RxDialogs.confirmRecycle(this.context, items).subscribe(subscriber);
        } else {
            // The flag is updated before the intro dialog is shown; when the intro emits,
            // SearchResultRetryDeleteAction opens the confirm dialog.
            sessionState.markRecyclerFirstDialogShown();
            lorriren.util.rx.dialog.RxDialogs.recycleFirst(this.context).subscribe(new SearchResultRetryDeleteAction(this, items, subscriber));
        }
    }
}
