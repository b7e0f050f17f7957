/*
 * Rx action that passes each emitted Media item unchanged to the search result screen's results
 * subject.
 */
package lorriren.ui.screen;

import rx.functions.Action1;

import lorriren.model.data.Media;

class SearchResultItemAction implements Action1<Media> {

    final SearchResultScreen source;

    SearchResultItemAction(SearchResultScreen searchResultScreen) {
        this.source = searchResultScreen;
    }

    @Override
    public void call(Media arg) {
        onItemOpened(arg);
    }

    public void onItemOpened(Media item) {
        this.source.results.onNext(item);
    }
}
