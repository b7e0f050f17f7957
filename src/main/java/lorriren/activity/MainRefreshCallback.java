/*
 * Refreshable that answers a refresh request by starting MainActivity's sync through startSync.
 */
package lorriren.activity;

import lorriren.ui.main.Refreshable;

class MainRefreshCallback implements Refreshable {
    final MainActivity activity;

    MainRefreshCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refresh() {
        this.activity.startSync();
    }
}
