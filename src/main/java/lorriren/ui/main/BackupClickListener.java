/*
 * Pushes the clicked view into sloganClicks, which MineFragment routes to ScanClickAction, then
 * logs an analytics event.
 */
package lorriren.ui.main;

import android.view.View;

import lorriren.util.analytics.Analytics;

class BackupClickListener implements android.view.View.OnClickListener {
    final MineScreen screen;

    BackupClickListener(MineScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.sloganClicks.onNext(view);
        Analytics.onSamePhotoEnter();
    }
}
