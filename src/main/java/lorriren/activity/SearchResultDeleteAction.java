package lorriren.activity;

/**
 * Asks for confirmation, then deletes; after success, callback receives the original item list.
 */
class SearchResultDeleteAction implements c.c.b_2 {
    final SearchResultActivity activity;
    final android.content.Context context;
    final c.c.b_2 callback;
    final lorriren.ui.screen.SearchResultScreen screen;

    SearchResultDeleteAction(SearchResultActivity searchActivity, android.content.Context ctx, lorriren.ui.screen.SearchResultScreen resultScreen, c.c.b_2 onDeleted) {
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
        // One subscriber serves both paths, so confirmation is handled the same way.
        SearchResultDeleteSubscriber subscriber = new SearchResultDeleteSubscriber(this, items);
        lorriren.model.SessionState sessionState = (lorriren.model.SessionState)lorriren.App.getInstance().getBean("session_state");
        // When isRecyclerFirstDialog is true, a plain alert comes before the confirmation; the
        // flag is marked before the alert shows.
        if (!sessionState.isRecyclerFirstDialog()) {
            lorriren.util.rx.dialog.RxDialogs.confirmRecyclePhotos(this.context, items).b(subscriber);
        } else {
            sessionState.markRecyclerFirstDialogShown();
            lorriren.util.rx.dialog.RxDialogs.showPlainAlert(this.context).c(new SearchResultRetryDeleteAction(this, items, subscriber));
        }
    }
}
