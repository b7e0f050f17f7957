/*
 * Puts each stream list from the presenter's observeStreams onto the search screen, replacing what
 * was there.
 */
package lorriren.ui.dialog;

import rx.Subscriber;
import lorriren.ui.select.StreamHolder;

import java.util.List;

class SearchResultSubscriber extends Subscriber<List<StreamHolder>> {

    final SearchStreamDialog owner;

    SearchResultSubscriber(SearchStreamDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Errors and completion are ignored, and the screen keeps its last list.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(List<StreamHolder> streamHolders) {
        owner.searchScreen.setItems(streamHolders);
    }
}
