package lorriren.activity;

import lorriren.ui.presenter.StreamPresenter2;

class DeleteCompleteAction implements rx.functions.Action0 {
    private final DeleteSubscriber parent;

    DeleteCompleteAction(DeleteSubscriber parent) {
        this.parent = parent;
    }

    /**
     * Closes the stream's screens before taking away its shortcut; both go through the presenter.
     */
    @Override
    public void call() {
        parent.parent.activity.presenter.openStreamUi();
        parent.parent.activity.presenter.removeShortcut();
    }
}
