/*
 * Applies a successful suggestion load to the fragment. The Setting's enabled flag becomes hasMore
 * and its key becomes the cursor that SuggestionReloadAction pages from. The list is replaced, a
 * null scroll event is pushed, and loadFailed is cleared.
 */
package lorriren.activity;

import android.support.v4.util.Pair;

import java.util.List;

import rx.functions.Action1;
import lorriren.model.data.MediaDetail;
import lorriren.model.data.Setting;

class SuggestionDataCallback implements Action1<Pair<List<MediaDetail>, Setting>> {
    final SuggestionFragment fragment;

    SuggestionDataCallback(SuggestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Pair<List<MediaDetail>, Setting> listSettingPair) {
        onSuggestionsLoaded(listSettingPair);
    }

    public void onSuggestionsLoaded(Pair<List<MediaDetail>, Setting> listSettingPair) {
        fragment.presenter.hasMore = listSettingPair.second.enabled;
        fragment.presenter.nextCursor = listSettingPair.second.key;
        fragment.screen.setLoadMoreEnabled(fragment.presenter.hasMore);
        // setItems replaces the whole list, whereas SuggestionListSubscriber appends later pages
        // with addItems.
        fragment.screen.setItems(listSettingPair.first);
        fragment.screen.getScrollEvents().onNext(null);
        fragment.loadFailed = false;
    }
}
