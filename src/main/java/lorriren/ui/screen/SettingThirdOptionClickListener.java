/*
 * Click handler that emits the clicked view on the settings screen's logoutClicks subject.
 */
package lorriren.ui.screen;

import android.view.View;

class SettingThirdOptionClickListener implements View.OnClickListener {
    final SettingScreen screen;


    SettingThirdOptionClickListener(SettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.logoutClicks.onNext(v);
    }
}
