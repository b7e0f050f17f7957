/*
 * Handles one further page of suggestions requested by SuggestionReloadAction.
 */
package lorriren.activity;

import java.util.List;

import lorriren.model.data.MediaDetail;
import lorriren.util.rx.dialog.LoggingSubscriber;

class SuggestionListSubscriber extends LoggingSubscriber<List<MediaDetail>> {
    final SuggestionReloadAction reloadAction;

    SuggestionListSubscriber(SuggestionReloadAction reloadAction) {
        this.reloadAction = reloadAction;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        // A failed page leaves the list and the load-more state unchanged and only pushes a null
        // scroll event.
        reloadAction.fragment.screen.getScrollEvents().onNext(null);
    }

    @Override
    public void onNext(List<MediaDetail> mediaDetails) {
        // Reads the presenter's hasMore as it stands after the load, appends the page, then pushes
        // a scroll event.
        reloadAction.fragment.screen.setLoadMoreEnabled(reloadAction.fragment.presenter.hasMore);
        reloadAction.fragment.screen.addItems(mediaDetails);
        reloadAction.fragment.screen.getScrollEvents().onNext(null);
    }
}
