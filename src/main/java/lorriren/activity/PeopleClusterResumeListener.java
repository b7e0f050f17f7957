/*
 * Deferred resume work: it repeats the overlay-show setup when the fragment is the visible page.
 * It then asks the bus, if one is attached, to deliver under key 12290.
 */
package lorriren.activity;

import lorriren.ui.main.Refreshable;

class PeopleClusterResumeListener implements Refreshable {
    final PeopleClusterListFragment fragment;

    PeopleClusterResumeListener(PeopleClusterListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void refresh() {
        if (fragment.getUserVisibleHint()) {
            fragment.onOverlayShow();
        }
        if (fragment.mainBus != null) {
            fragment.mainBus.deliver(12290);
        }
    }
}
