/*
 * Forwards the switch state to syncChecks, then enables syncInMobileCheckItem only while the
 * switch is on, so that item is greyed out when the switch is off.
 */
package lorriren.ui.screen;

import android.widget.CompoundButton;

class SettingMobileSyncCheckedListener implements CompoundButton.OnCheckedChangeListener{
    final SettingScreen screen;


    SettingMobileSyncCheckedListener(SettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.screen.syncChecks.onNext(isChecked);
        screen.syncInMobileCheckItem.setEnabled(isChecked);
    }
}
