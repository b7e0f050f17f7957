/*
 * An Action0 that does nothing; the delete flow passes it as its error action, so it adds no work
 * on failure.
 */
package lorriren.activity;

class EmptyCompletionAction implements rx.functions.Action0 {
    final SearchResultDeleteSubscriber parent;

    EmptyCompletionAction(SearchResultDeleteSubscriber subscriber) {
        parent = subscriber;
    }

    @Override
    public void call() {
    }
}
