/*
 * Rx action that calls the search result screen's enterSelection on each emitted set of media
 * keys. The set itself is not passed on.
 */
package lorriren.ui.screen;

import rx.functions.Action1;

import lorriren.model.data.MediaKey;

import java.util.Set;

class SearchResultRefreshAction implements Action1<Set<MediaKey>> {

    final SearchResultScreen source;

    SearchResultRefreshAction(SearchResultScreen searchResultScreen) {
        this.source = searchResultScreen;
    }

    @Override
    public void call(Set<MediaKey> arg) {
        onRefresh(arg);
    }

    public void onRefresh(Set<MediaKey> selected) {
        this.source.enterSelection();
    }
}
