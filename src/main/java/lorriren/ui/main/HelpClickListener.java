/*
 * Calls AppNavigator.openFriends with the screen's context directly, bypassing the screen's
 * subjects and the presenter.
 */
package lorriren.ui.main;

import android.view.View;

import lorriren.util.AppNavigator;

class HelpClickListener implements android.view.View.OnClickListener {
    final MineScreen screen;

    HelpClickListener(MineScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        AppNavigator.openFriends(this.screen.context);
    }
}
