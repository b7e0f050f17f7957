/*
 * Ends the directory export flow by returning the screen to view mode when the export completes;
 * it overrides only completion, so error handling comes from its base class.
 */
package lorriren.activity;

import lorriren.ui.screen.DirScreen;
import lorriren.util.rx.dialog.IgnoreErrorSubscriber;

class DirMoveSubscriber extends IgnoreErrorSubscriber<Object> {

    final DirMoveChoiceHandler parent;


    DirMoveSubscriber(DirMoveChoiceHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onCompleted() {
        parent.parent.activity.screen.exitToViewMode();
    }

}
