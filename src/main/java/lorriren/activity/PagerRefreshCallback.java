/*
 * Refreshable that MainPagerAdapter registers with MainDataManager.runWhenInitialized; a refresh
 * makes the adapter call notifyDataSetChanged, so the pager reads getCount again.
 */
package lorriren.activity;

import lorriren.ui.main.Refreshable;

class PagerRefreshCallback implements Refreshable {
    final MainPagerAdapter adapter;
    final MainActivity activity;

    PagerRefreshCallback(MainPagerAdapter adapter, MainActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void refresh() {
        this.adapter.notifyDataSetChanged();
    }
}
