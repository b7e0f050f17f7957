package lorriren.activity;

import c.h_2;

class SearchResultLoadOnSubscribe implements h_2 {
    final SearchResultActivity activity;

    SearchResultLoadOnSubscribe(SearchResultActivity searchActivity) {
        this.activity = searchActivity;
    }

    /**
     * Sends one SectionList built from mediaList as it is when this runs, then calls f_.
     */
    public void loadItems(c.p<? super lorriren.ui.section.SectionList<lorriren.model.data.Media>> subscriber) {
        subscriber.a(lorriren.ui.section.SectionList.fromMedia(activity.mediaList));
        subscriber.f_();
    }

    @Override
    public void call(Object subscriber) {
        this.loadItems((c.p) subscriber);
    }
}
