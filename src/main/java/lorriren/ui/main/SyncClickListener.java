/*
 * Pushes the clicked view into settingClicks, which MineFragment routes to AboutClickAction, then
 * logs an analytics event.
 */
package lorriren.ui.main;

import android.view.View;

import lorriren.util.analytics.Analytics;

class SyncClickListener implements android.view.View.OnClickListener {
    final MineScreen screen;

    SyncClickListener(MineScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.settingClicks.onNext(view);
        Analytics.onReleaseEnter();
    }
}
