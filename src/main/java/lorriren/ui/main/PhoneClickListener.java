/*
 * Forwards each click into friendsClicks, which MineFragment routes to PasswordClickAction.
 */
package lorriren.ui.main;

import android.view.View;

class PhoneClickListener implements android.view.View.OnClickListener {
    final MineScreen screen;

    PhoneClickListener(MineScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.friendsClicks.onNext(view);
    }
}
