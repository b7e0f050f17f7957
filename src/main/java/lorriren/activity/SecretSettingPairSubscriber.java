/*
 * Forwards each pair to the secret settings screen's onVerificationTypeResult unchanged; a value
 * that is not a Pair throws ClassCastException at the cast.
 */
package lorriren.activity;

import android.support.v4.util.Pair;

import lorriren.ui.screen.SecretSettingScreen;

class SecretSettingPairSubscriber implements rx.functions.Action1 {
    final SecretSettingActivity activity;

    SecretSettingPairSubscriber(SecretSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object data) {
        onStateChanged((Pair<Integer, Boolean>) data);
    }

    public void onStateChanged(Pair<Integer, Boolean> result) {
        activity.screen.onVerificationTypeResult(result);
    }
}
