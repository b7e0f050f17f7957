/*
 * Listener registered on event bus key 8192. Each delivered list of StreamHolder items is passed
 * to the screen as search results.
 */
package lorriren.ui.main;

import lorriren.ui.select.StreamHolder;

import java.util.List;

class LocalStreamAction implements rx.functions.Action1<List<StreamHolder>> {
    final StreamListFragment fragment;

    LocalStreamAction(StreamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(List<StreamHolder> items) {
        showLocalStreams(items);
    }

    public void showLocalStreams(List<StreamHolder> items) {
        this.fragment.screen.setSearchResults(items);
    }
}
