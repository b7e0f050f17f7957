/*
 * Forwards every toggle of the switch to the screen's onSwitchChanged with the new checked state.
 * The button argument is not passed on.
 */
package lorriren.ui.screen;

import android.widget.CompoundButton;

class SecretSettingCheckedListener implements CompoundButton.OnCheckedChangeListener{
    final SecretSettingScreen screen;


    SecretSettingCheckedListener(SecretSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        screen.onSwitchChanged(isChecked);
    }
}
