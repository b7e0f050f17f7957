/*
 * Click handler that emits null on the screen's forgotClickSubject. Whatever subscribes to that
 * subject decides the response.
 */
package lorriren.ui.screen;

import android.view.View;

class SecretSettingActionClickListener implements View.OnClickListener {
    final SecretSettingScreen screen;


    SecretSettingActionClickListener(SecretSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.forgotClickSubject.onNext(null);
    }
}
