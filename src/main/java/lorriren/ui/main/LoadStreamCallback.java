/*
 * Runs after the add-friend dialog emits. It ignores the suggestion for that user's id, and on
 * success ShowStreamSubscriber starts key 8193.
 */
package lorriren.ui.main;

import lorriren.model.data.User;

class LoadStreamCallback implements rx.functions.Action1<Void> {
    final StreamListFragment fragment;

    final User stream;

    LoadStreamCallback(StreamListFragment fragment, User stream) {
        this.fragment = fragment;
        this.stream = stream;
    }

    @Override
    public void call(Void v) {
        loadStreamDetail(v);
    }

    public void loadStreamDetail(Void v) {
        this.fragment.viewModel.ignoreSuggestion(stream.id)
            .subscribe(new ShowStreamSubscriber(this, fragment.getActivity()));
    }
}
