/*
 * Runs once the main data manager is ready, after the fragment's view has been created.
 */
package lorriren.activity;

import lorriren.ui.main.Refreshable;

class PeopleClusterAttachListener implements Refreshable {
    final PeopleClusterListFragment fragment;

    PeopleClusterAttachListener(PeopleClusterListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void refresh() {
        // Inside MainActivity the fragment subscribes to the activity's library loader under key
        // 12290. It keeps the loader and the listener so onDestroyView can unsubscribe. In any
        // other host the fragment loads the clusters itself. The people count is refreshed either
        // way.
        if (fragment.getActivity() instanceof MainActivity) {
            fragment.mainBus = ((MainActivity) fragment.getActivity()).getLibraryLoader();
            fragment.busListener = new PeopleClusterDataSubscriber(this);
            fragment.mainBus.subscribe(12290, fragment.busListener);
        } else {
            fragment.loadPeopleClusters();
        }
        fragment.refreshPeopleCount();
    }
}
