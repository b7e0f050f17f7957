/*
 * Forwards each click into the screen's inviteClicks subject, which MineFragment routes to
 * DevelopClickAction.
 */
package lorriren.ui.main;

import android.view.View;

class DiscoverClickListener implements android.view.View.OnClickListener {
    final MineScreen screen;

    DiscoverClickListener(MineScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.inviteClicks.onNext(view);
    }
}
