/*
 * Pushes the clicked view into achievementClicks, which MineFragment routes to PhotoClickAction,
 * then logs an analytics event.
 */
package lorriren.ui.main;

import android.view.View;

import lorriren.util.analytics.Analytics;

class ProfileEditClickListener implements android.view.View.OnClickListener {
    final MineScreen screen;

    ProfileEditClickListener(MineScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.achievementClicks.onNext(view);
        Analytics.onInvitationEnter();
    }
}
