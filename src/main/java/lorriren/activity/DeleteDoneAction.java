/*
 * Completion step of the delete chain: reaches the preview activity through DeleteConfirmAction
 * and DeleteMediaAction, leaves edit mode, then reloads the current media.
 */
package lorriren.activity;

import lorriren.ui.screen.StreamPreviewScreen;

class DeleteDoneAction implements rx.functions.Action0 {
    final DeleteConfirmAction parent;

    DeleteDoneAction(DeleteConfirmAction parent) {
        this.parent = parent;
    }

    @Override
    public void call() {
        parent.parent.activity.screen.exitEditMode();
        parent.parent.activity.refreshCurrentMedia();
    }
}
