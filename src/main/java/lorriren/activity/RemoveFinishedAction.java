/*
 * Next action of the removal ProgressSubscriber. It reaches LikedMediasActivity through
 * RemoveMediasAction and LikedMediasRemover and resets the screen to view mode, whatever failure
 * count is emitted.
 */
package lorriren.activity;

import lorriren.ui.screen.LikedMediasScreen;

class RemoveFinishedAction implements rx.functions.Action1 {
    final RemoveMediasAction parent;

    RemoveFinishedAction(RemoveMediasAction parent) {
        this.parent = parent;
    }

    @Override
    public void call(Object o) {
        onRemoveFinished((Integer) o);
    }

    public void onRemoveFinished(Integer numFailed) {
        this.parent.parent.activity.screen.resetToView();
    }
}
