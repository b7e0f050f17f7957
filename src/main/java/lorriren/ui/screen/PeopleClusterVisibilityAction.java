/*
 * Rx action that passes each emitted Boolean straight to the screen's setEditing as the first
 * argument, always with true as the second.
 */
package lorriren.ui.screen;

import rx.functions.Action1;

class PeopleClusterVisibilityAction implements Action1<Boolean> {

    final PeopleClusterListScreen source;

    PeopleClusterVisibilityAction(PeopleClusterListScreen peopleClusterListScreen) {
        this.source = peopleClusterListScreen;
    }

    @Override
    public void call(Boolean arg) {
        applyVisibility(arg);
    }

    public void applyVisibility(Boolean visible) {
        this.source.setEditing(visible, true);
    }
}
