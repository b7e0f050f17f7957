package lorriren.activity;

class SearchResultDeleteCompletionAction implements c.c.a_2 {
    final SearchResultDeleteSubscriber parent;

    SearchResultDeleteCompletionAction(SearchResultDeleteSubscriber subscriber) {
        parent = subscriber;
    }

    @Override
    public void a() {
        // Selection ends before the callback receives the original item list.
        parent.parent.screen.exitSelection();
        parent.parent.callback.call(parent.list);
    }
}
