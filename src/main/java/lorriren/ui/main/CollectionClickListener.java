/*
 * Pushes the clicked view into secretMediaClicks, which MineFragment routes to VideoClickAction,
 * then logs an analytics event.
 */
package lorriren.ui.main;

import android.view.View;

import lorriren.util.analytics.Analytics;

class CollectionClickListener implements android.view.View.OnClickListener {
    final MineScreen screen;

    CollectionClickListener(MineScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.secretMediaClicks.onNext(view);
        Analytics.onMissionEnter();
    }
}
