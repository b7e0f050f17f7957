package lorriren.activity;

import lorriren.ui.screen.SecretSettingScreen;

class SecretSettingScreenSubscriber implements rx.functions.Action1 {
    final SecretSettingActivity activity;

    SecretSettingScreenSubscriber(SecretSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object data) {
        onSwitchChanged((Boolean) data);
    }

    /**
     * Passes the outcome of turning the password off to the screen.
     */
    public void onSwitchChanged(Boolean value) {
        activity.screen.onVerifyResult(value);
    }
}
