/*
 * Opens the screen that AppNavigator.openRecycler leads to, straight from the clicked view's
 * context, and logs an analytics event, bypassing the screen's subjects and the presenter.
 */
package lorriren.ui.main;

import android.view.View;

import lorriren.util.AppNavigator;
import lorriren.util.analytics.Analytics;

class ThemeClickListener implements android.view.View.OnClickListener {
    final MineScreen screen;

    ThemeClickListener(MineScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        AppNavigator.openRecycler(view.getContext());
        Analytics.onRecycleEnter();
    }
}
