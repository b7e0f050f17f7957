/*
 * Forwards each click into feedbackClicks, which MineFragment routes to ChangeLogClickAction.
 */
package lorriren.ui.main;

import android.view.View;

class ProfileClickListener implements android.view.View.OnClickListener {
    final MineScreen screen;

    ProfileClickListener(MineScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.feedbackClicks.onNext(view);
    }
}
