/*
 * Forwards each click into secretStreamClicks, which MineFragment routes to SettingsClickAction
 * and the secret-media password check.
 */
package lorriren.ui.main;

import android.view.View;

class NotificationClickListener implements android.view.View.OnClickListener {
    final MineScreen screen;

    NotificationClickListener(MineScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.secretStreamClicks.onNext(view);
    }
}
