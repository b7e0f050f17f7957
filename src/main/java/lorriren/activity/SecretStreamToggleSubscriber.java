/*
 * Forwards each emitted Boolean to the secret stream screen's onStreamsChanged, which decides how
 * the screen reacts.
 */
package lorriren.activity;

import lorriren.ui.screen.SecretStreamScreen;

class SecretStreamToggleSubscriber implements rx.functions.Action1 {
    final SecretStreamActivity activity;

    SecretStreamToggleSubscriber(SecretStreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object data) {
        onStreamToggle((Boolean) data);
    }

    public void onStreamToggle(Boolean enabled) {
        activity.screen.onStreamsChanged(enabled);
    }
}
