/*
 * Click handler that emits the clicked view on the settings screen's checkUpdateClicks subject.
 */
package lorriren.ui.screen;

import android.view.View;

class SettingSixthOptionClickListener implements View.OnClickListener {
    final SettingScreen screen;


    SettingSixthOptionClickListener(SettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.checkUpdateClicks.onNext(v);
    }
}
