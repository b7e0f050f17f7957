/*
 * Emits a null Void into refreshEvents, which MineFragment routes to LogoutClickAction, then logs
 * an analytics event.
 */
package lorriren.ui.main;

import android.view.View;

import lorriren.util.analytics.Analytics;

class LoginClickListener implements android.view.View.OnClickListener {
    final MineScreen screen;

    LoginClickListener(MineScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.refreshEvents.onNext((Void) null);
        Analytics.onReportEnter();
    }
}
