/*
 * Click handler requesting verification type 2. It emits 2 on modifyResultSubject only when the
 * screen's current type differs, so tapping the active mode again does nothing.
 */
package lorriren.ui.screen;

import android.view.View;

class SecretSettingModeTwoClickListener implements View.OnClickListener {
    final SecretSettingScreen screen;


    SecretSettingModeTwoClickListener(SecretSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        if (this.screen.verificationType != 2) {
            screen.modifyResultSubject.onNext(2);
        }
    }
}
