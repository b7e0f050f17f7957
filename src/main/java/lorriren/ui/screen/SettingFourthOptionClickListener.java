/*
 * Click handler that emits the clicked view on the settings screen's secretPasswordClicks subject.
 */
package lorriren.ui.screen;

import android.view.View;

class SettingFourthOptionClickListener implements View.OnClickListener {
    final SettingScreen screen;


    SettingFourthOptionClickListener(SettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.secretPasswordClicks.onNext(v);
    }
}
