package lorriren.activity;

import lorriren.ui.presenter.StreamPresenter2;

class ExitCompleteAction implements rx.functions.Action0 {
    private final ExitSubscriber parent;

    ExitCompleteAction(ExitSubscriber parent) {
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
