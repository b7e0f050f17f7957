/*
 * When the delete completes, exits selection and passes the deleted list to the callback supplied
 * to SearchResultDeleteAction.
 */
package lorriren.activity;

class SearchResultDeleteCompletionAction implements rx.functions.Action0 {
    final SearchResultDeleteSubscriber parent;

    SearchResultDeleteCompletionAction(SearchResultDeleteSubscriber subscriber) {
        parent = subscriber;
    }

    @Override
    public void call() {
        parent.parent.screen.exitSelection();
        parent.parent.callback.call(parent.list);
    }
}
