/*
 * Runs when the first-time recycle intro dialog emits: it opens the recycle confirm dialog for the
 * stored list and routes its result to the shared delete subscriber.
 */
package lorriren.activity;

class SearchResultRetryDeleteAction implements rx.functions.Action1 {
    final java.util.List list;
    /**
     * The same SearchResultDeleteSubscriber that the path without the intro uses, so both paths
     * end in the same delete handling.
     */
    final lorriren.util.rx.dialog.LoggingSubscriber subscriber;
    final SearchResultDeleteAction parent;

    SearchResultRetryDeleteAction(SearchResultDeleteAction deleteAction, java.util.List items, lorriren.util.rx.dialog.LoggingSubscriber deleteSubscriber) {
        this.parent = deleteAction;
        this.list = items;
        this.subscriber = deleteSubscriber;
    }

    @Override
    public void call(Object ignored) {
        this.retryDelete((Void) ignored);
    }

    public void retryDelete(Void ignored) {
        lorriren.util.rx.dialog.RxDialogs.confirmRecycle(this.parent.context, this.list).subscribe(this.subscriber);
    }
}
