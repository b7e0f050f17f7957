/*
 * Click handler that emits the clicked view on the settings screen's aboutClicks subject.
 */
package lorriren.ui.screen;

import android.view.View;

class SettingFifthOptionClickListener implements View.OnClickListener {
    final SettingScreen screen;


    SettingFifthOptionClickListener(SettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.aboutClicks.onNext(v);
    }
}
