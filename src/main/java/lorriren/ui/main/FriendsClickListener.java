/*
 * Pushes the clicked view into avatarClicks, which MineFragment routes to ProfileClickAction, then
 * logs an analytics event.
 */
package lorriren.ui.main;

import android.view.View;

import lorriren.util.analytics.Analytics;

class FriendsClickListener implements android.view.View.OnClickListener {
    final MineScreen screen;

    FriendsClickListener(MineScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.avatarClicks.onNext(view);
        Analytics.onProfileEnter();
    }
}
