/*
 * Deferred overlay-show work: it asks the bus to deliver under key 12290 when a bus is attached,
 * then refreshes the people count.
 */
package lorriren.activity;

import lorriren.ui.main.Refreshable;

class PeopleClusterRefreshListener implements Refreshable {
    final PeopleClusterListFragment fragment;

    PeopleClusterRefreshListener(PeopleClusterListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void refresh() {
        if (fragment.mainBus != null) {
            fragment.mainBus.deliver(12290);
        }
        fragment.refreshPeopleCount();
    }
}
