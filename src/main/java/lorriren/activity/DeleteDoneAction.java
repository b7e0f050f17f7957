package lorriren.activity;

import lorriren.ui.screen.StreamPreviewScreen;

/**
 * Success hook: leaves edit mode first, then reloads the current media.
 */
class DeleteDoneAction implements c.c.a_2 {
    final DeleteConfirmAction parent;

    DeleteDoneAction(DeleteConfirmAction parent) {
        this.parent = parent;
    }

    @Override
    public void a() {
        ((StreamPreviewScreen) parent.parent.activity.screen).exitEditMode();
        parent.parent.activity.refreshCurrentMedia();
    }
}
