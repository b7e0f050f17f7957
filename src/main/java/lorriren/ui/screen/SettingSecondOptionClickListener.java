/*
 * Click handler that emits the clicked view on the settings screen's dirClicks subject.
 */
package lorriren.ui.screen;

import android.view.View;

class SettingSecondOptionClickListener implements View.OnClickListener {
    final SettingScreen screen;


    SettingSecondOptionClickListener(SettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.dirClicks.onNext(v);
    }
}
