/*
 * Reacts to presenter settings updates: it takes the screen out of editing mode, reloads the
 * clusters and refreshes the people count.
 */
package lorriren.activity;

import lorriren.ui.screen.PeopleSelectionHolder;

class PeopleClusterUpdateAction implements rx.functions.Action1<PeopleSelectionHolder> {
    final PeopleClusterListFragment fragment;

    PeopleClusterUpdateAction(PeopleClusterListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(PeopleSelectionHolder data) {
        onClusterUpdated(data);
    }

    public void onClusterUpdated(PeopleSelectionHolder holder) {
        fragment.screen.setEditing(false, true);
        // Reloads through loadPeopleClusters even when the host is MainActivity, so this path
        // reads from the presenter rather than from the bus.
        fragment.loadPeopleClusters();
        fragment.refreshPeopleCount();
    }
}
