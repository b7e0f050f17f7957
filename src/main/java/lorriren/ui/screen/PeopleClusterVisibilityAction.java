package lorriren.ui.screen;

import c.c.b_2;

class PeopleClusterVisibilityAction implements b_2<Boolean> {

    final PeopleClusterListScreen source;

    PeopleClusterVisibilityAction(PeopleClusterListScreen peopleClusterListScreen) {
        this.source = peopleClusterListScreen;
    }

    @Override
    public void call(Boolean arg) {
        applyVisibility(arg);
    }

    /**
     * Passes the emitted flag straight through: true enters edit mode, false leaves it, and a null
     * value fails on unboxing.
     */
    public void applyVisibility(Boolean visible) {
        this.source.setEditing(visible, true);
    }
}
