/*
 * Counterpart of SuggestionDataCallback for a failed load. Paging is turned off with a null cursor
 * and the list is emptied, but a null scroll event is still pushed. loadFailed is set so that
 * onOverlayShow shows the no-network toast.
 */
package lorriren.activity;

import java.util.ArrayList;

import rx.functions.Action1;
import lorriren.model.data.MediaDetail;

class SuggestionErrorCallback implements Action1<Throwable> {
    final SuggestionFragment fragment;

    SuggestionErrorCallback(SuggestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        onSuggestionsFailed(throwable);
    }

    public void onSuggestionsFailed(Throwable throwable) {
        fragment.presenter.hasMore = false;
        fragment.presenter.nextCursor = null;
        fragment.screen.setLoadMoreEnabled(fragment.presenter.hasMore);
        fragment.screen.setItems(new ArrayList<MediaDetail>());
        fragment.screen.getScrollEvents().onNext(null);
        fragment.loadFailed = true;
    }
}
