/*
 * Replaces the search screen's items with each list produced for a query.
 */
package lorriren.ui.dialog;

import rx.Subscriber;
import lorriren.ui.select.StreamHolder;

import java.util.List;

class SearchQuerySubscriber extends Subscriber<List<StreamHolder>> {

    final SearchQueryListener owner;

    SearchQuerySubscriber(SearchQueryListener listener) {
        owner = listener;
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Errors are dropped, so a failed query leaves the previously shown items in place.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(List<StreamHolder> streamHolders) {
        owner.owner.searchScreen.setItems(streamHolders);
    }
}
