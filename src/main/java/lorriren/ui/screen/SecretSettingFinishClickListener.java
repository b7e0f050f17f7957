/*
 * Click handler that finishes the activity held by the secret-setting screen, without emitting any
 * event.
 */
package lorriren.ui.screen;

import android.view.View;

class SecretSettingFinishClickListener implements View.OnClickListener {
    final SecretSettingScreen screen;


    SecretSettingFinishClickListener(SecretSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.activity.finish();
    }
}
