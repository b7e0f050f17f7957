package lorriren.activity;

import rx.Observable.OnSubscribe;

class SearchResultLoadOnSubscribe implements OnSubscribe {
    final SearchResultActivity activity;

    SearchResultLoadOnSubscribe(SearchResultActivity searchActivity) {
        this.activity = searchActivity;
    }

    /**
     * Sends one SectionList built from mediaList as it is when this runs, then calls onCompleted.
     */
    public void loadItems(rx.Subscriber<? super lorriren.ui.section.SectionList<lorriren.model.data.Media>> subscriber) {
        subscriber.onNext(lorriren.ui.section.SectionList.fromMedia(activity.mediaList));
        subscriber.onCompleted();
    }

    @Override
    public void call(Object subscriber) {
        this.loadItems((rx.Subscriber) subscriber);
    }
}
