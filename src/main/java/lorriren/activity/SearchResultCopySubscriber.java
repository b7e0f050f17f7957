package lorriren.activity;

import c.a_2;

class SearchResultCopySubscriber extends lorriren.util.rx.dialog.LoggingSubscriber<java.util.Collection<lorriren.model.data.Media>> {
    final java.util.List list;
    final SearchResultCopyAction parent;

    SearchResultCopySubscriber(SearchResultCopyAction copyAction, java.util.List items) {
        this.parent = copyAction;
        this.list = items;
    }

    @Override
    public void a(java.util.Collection<lorriren.model.data.Media> confirmed) {
        // Works on the confirmed collection; the done subscriber later prunes mediaList using the
        // original list.
        a_2.a(new SearchResultCopyOnSubscribe(this, confirmed)).b(new SearchResultCopyDoneSubscriber(this, this.parent.context));
    }
}
