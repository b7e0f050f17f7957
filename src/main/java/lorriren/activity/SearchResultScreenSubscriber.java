/*
 * Subscriber that shows each emitted section list of media on the search result screen. Only
 * onNext is overridden, so other notifications get LoggingSubscriber's own handling.
 */
package lorriren.activity;

import lorriren.model.data.Media;
import lorriren.ui.screen.SearchResultScreen;
import lorriren.ui.section.SectionList;
import lorriren.util.rx.dialog.LoggingSubscriber;

class SearchResultScreenSubscriber extends LoggingSubscriber<SectionList<Media>> {
    final SearchResultActivity activity;
    final SearchResultScreen screen;

    SearchResultScreenSubscriber(SearchResultActivity activity, SearchResultScreen screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void onNext(SectionList<Media> topic) {
        screen.showResults(topic);
    }
}
