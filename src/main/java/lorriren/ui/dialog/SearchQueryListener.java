/*
 * For each query text, subscribes anew to the presenter's cached streams passed through
 * filterBy(text), and sends the results to the search screen via SearchQuerySubscriber.
 */
package lorriren.ui.dialog;

import rx.functions.Action1;

class SearchQueryListener implements Action1<String> {

    final SearchStreamDialog owner;

    SearchQueryListener(SearchStreamDialog dialog) {
        owner = dialog;
    }

    @Override
    public void call(String text) {
        searchPeople(text);
    }

    public void searchPeople(String text) {
        owner.presenter.observeCachedStreams()
                .filter(owner.presenter.filterBy(text))
                .subscribe(new SearchQuerySubscriber(SearchQueryListener.this));
    }
}
