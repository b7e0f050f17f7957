/*
 * Background work behind StreamListViewModel.acceptSuggestion: it sends the accept or decline
 * response, then notifies the sync component.
 */
package lorriren.ui.main;

import lorriren.app.SyncTrigger;

class AcceptSuggestionAction implements rx.functions.Action0 {
    final StreamListViewModel viewModel;

    final long id;

    final boolean flag;

    AcceptSuggestionAction(StreamListViewModel viewModel, long id, boolean flag) {
        this.viewModel = viewModel;
        this.id = id;
        this.flag = flag;
    }

    @Override
    public void call() {
        viewModel.api.respondStreamPending(id, flag);
        // Reached only if the response call returns without throwing.
        viewModel.syncSpirit.onUserTrigger(SyncTrigger.USER_ACCEPT_SUGGESTION);
    }
}
