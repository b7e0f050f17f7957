package lorriren.ui.dialog;

import c.c.b_2;

class SearchQueryListener implements b_2<String> {

    final SearchStreamDialog owner;

    SearchQueryListener(SearchStreamDialog dialog) {
        owner = dialog;
    }

    @Override
    public void call(String text) {
        searchPeople(text);
    }

    /**
     * Every query text starts its own pass over the cached streams, filtered by that text. Each
     * result replaces the items on screen.
     */
    public void searchPeople(String text) {
        owner.presenter.observeCachedStreams()
                .a(owner.presenter.filterBy(text))
                .b(new SearchQuerySubscriber(SearchQueryListener.this));
    }
}
