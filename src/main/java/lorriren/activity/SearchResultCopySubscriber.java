/*
 * Receives the media collection that the encrypt dialog returns and starts the encrypt request for
 * it, keeping the original list so it can be pruned later.
 */
package lorriren.activity;

import rx.Observable;

class SearchResultCopySubscriber extends lorriren.util.rx.dialog.LoggingSubscriber<java.util.Collection<lorriren.model.data.Media>> {
    final java.util.List list;
    final SearchResultCopyAction parent;

    SearchResultCopySubscriber(SearchResultCopyAction copyAction, java.util.List items) {
        this.parent = copyAction;
        this.list = items;
    }

    @Override
    public void onNext(java.util.Collection<lorriren.model.data.Media> confirmed) {
        // Observable.create runs SearchResultCopyOnSubscribe on subscription, and the done
        // subscriber gets the copy action's context.
        Observable.create(new SearchResultCopyOnSubscribe(this, confirmed)).subscribe(new SearchResultCopyDoneSubscriber(this, this.parent.context));
    }
}
