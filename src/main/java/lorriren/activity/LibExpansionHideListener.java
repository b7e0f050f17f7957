/*
 * Calls the fragment's unregisterMainListener when main data is initialized; it is queued from
 * onOverlayShow.
 */
package lorriren.activity;

import lorriren.ui.main.Refreshable;

class LibExpansionHideListener implements Refreshable {
    final LibExpansionFragment fragment;

    LibExpansionHideListener(LibExpansionFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void refresh() {
        this.fragment.unregisterMainListener();
    }
}
