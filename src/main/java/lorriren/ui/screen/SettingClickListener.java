/*
 * Forwards each click, with the clicked view, to the setting screen's avatarClicks stream.
 */
package lorriren.ui.screen;

import android.view.View;

class SettingClickListener implements View.OnClickListener {
    final MySettingScreen screen;

    SettingClickListener(MySettingScreen screen) {
        this.screen = screen;
    }

    public void onClick(View v) {
        screen.avatarClicks.onNext(v);
    }
}
