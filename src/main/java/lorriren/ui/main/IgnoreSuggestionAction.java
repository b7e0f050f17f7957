package lorriren.ui.main;

class IgnoreSuggestionAction implements c.h_2 {
    final StreamListViewModel viewModel;

    final long id;

    IgnoreSuggestionAction(StreamListViewModel viewModel, long id) {
        this.viewModel = viewModel;
        this.id = id;
    }

    @Override
    public void call(Object subscriber) {
        ignore((c.p) subscriber);
    }

    /**
     * Ignores the suggestion by id, with an empty string as the second argument.
     */
    public void ignore(c.p<? super Void> subscriber) {
        viewModel.api.ignoreSuggestion(id, "");
    }
}
