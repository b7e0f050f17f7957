/*
 * Observable source behind StreamListViewModel.ignoreSuggestion. It makes the blocking ignore
 * call, then emits a single null and completes, so subscribers learn only that the call succeeded.
 */
package lorriren.ui.main;

class IgnoreSuggestionAction implements rx.Observable.OnSubscribe {
    final StreamListViewModel viewModel;

    final long id;

    IgnoreSuggestionAction(StreamListViewModel viewModel, long id) {
        this.viewModel = viewModel;
        this.id = id;
    }

    @Override
    public void call(Object subscriber) {
        ignore((rx.Subscriber) subscriber);
    }

    /**
     * Ignores the suggestion by id, with the ignore flag set to 1.
     */
    public void ignore(rx.Subscriber<? super Void> subscriber) {
        viewModel.api.ignoreSuggestion(id, 1);
        subscriber.onNext(null);
        subscriber.onCompleted();
    }
}
