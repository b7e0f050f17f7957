/*
 * Once main data is initialized, subscribes the fragment's refresh action to the screen's
 * loadingSubject, then calls unregisterMainListener.
 */
package lorriren.activity;

import lorriren.ui.main.Refreshable;
import lorriren.ui.screen.LibExpansionScreen;

class LibExpansionShowListener implements Refreshable {
    final LibExpansionFragment fragment;

    LibExpansionShowListener(LibExpansionFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void refresh() {
        this.fragment.subscribe(this.fragment.screen.loadingSubject, this.fragment.createRefreshAction());
        this.fragment.unregisterMainListener();
    }
}
