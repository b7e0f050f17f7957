/*
 * Opens the settings screen straight from the clicked view's context and logs an analytics event,
 * without going through the screen's subjects or the presenter.
 */
package lorriren.ui.main;

import android.view.View;

import lorriren.util.AppNavigator;
import lorriren.util.analytics.Analytics;

class PrivacyClickListener implements android.view.View.OnClickListener {
    final MineScreen screen;

    PrivacyClickListener(MineScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        AppNavigator.openSettings(view.getContext());
        Analytics.onSettingEnter();
    }
}
