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
     * Passes each switch change to the screen; the presenter is not involved here.
     */
    public void onSwitchChanged(Boolean value) {
        ((SecretSettingScreen) activity.screen).onSwitchChanged(value);
    }
}
