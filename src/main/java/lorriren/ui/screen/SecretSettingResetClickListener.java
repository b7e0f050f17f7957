/*
 * Click handler that emits null on the screen's verifyClickSubject. Subscribers of that subject
 * carry out the actual work.
 */
package lorriren.ui.screen;

import android.view.View;

class SecretSettingResetClickListener implements View.OnClickListener {
    final SecretSettingScreen screen;


    SecretSettingResetClickListener(SecretSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.verifyClickSubject.onNext(null);
    }
}
