/*
 * Forwards each change of the switch's checked state to the settings screen's syncInMobileChecks
 * subject.
 */
package lorriren.ui.screen;

import android.widget.CompoundButton;

class SettingSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener{
    final SettingScreen screen;


    SettingSwitchCheckedListener(SettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        screen.syncInMobileChecks.onNext(isChecked);
    }
}
