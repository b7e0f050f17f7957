/*
 * Click handler that emits the clicked view on the settings screen's accountSecurityClicks
 * subject.
 */
package lorriren.ui.screen;

import android.view.View;

class SettingFirstOptionClickListener implements View.OnClickListener {
    final SettingScreen screen;


    SettingFirstOptionClickListener(SettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.accountSecurityClicks.onNext(v);
    }
}
