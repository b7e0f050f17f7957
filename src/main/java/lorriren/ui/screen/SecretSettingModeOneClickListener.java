/*
 * Click handler requesting verification type 1. It emits 1 on modifyResultSubject only when the
 * screen's current type differs, so tapping the active mode again does nothing.
 */
package lorriren.ui.screen;

import android.view.View;

class SecretSettingModeOneClickListener implements View.OnClickListener {
    final SecretSettingScreen screen;


    SecretSettingModeOneClickListener(SecretSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        if (this.screen.verificationType != 1) {
            screen.modifyResultSubject.onNext(1);
        }
    }
}
