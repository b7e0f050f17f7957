/*
 * Opens the set password screen from the secret media activity with argument 1, then logs a secret
 * key entry event tagged SecretMedia.
 */
package lorriren.activity;

import lorriren.util.AppNavigator;
import lorriren.util.analytics.Analytics;

class SecretMediaEnableSubscriber implements rx.functions.Action1 {
    final SecretMediaActivity activity;

    SecretMediaEnableSubscriber(SecretMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object data) {
        enableSecretMedia((Void) data);
    }

    public void enableSecretMedia(Void nothing) {
        AppNavigator.openSetPassword(activity, 1);
        Analytics.onSecretKeyEnter("SecretMedia");
    }
}
