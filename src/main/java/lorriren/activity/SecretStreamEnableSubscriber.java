/*
 * Opens the set password screen from the secret stream activity with argument 1, then logs a
 * secret key entry event tagged SecretStream, as the secret media enable path does.
 */
package lorriren.activity;

import lorriren.util.AppNavigator;
import lorriren.util.analytics.Analytics;

class SecretStreamEnableSubscriber implements rx.functions.Action1 {
    final SecretStreamActivity activity;

    SecretStreamEnableSubscriber(SecretStreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object data) {
        enableSecretStream((Void) data);
    }

    public void enableSecretStream(Void nothing) {
        AppNavigator.openSetPassword(activity, 1);
        Analytics.onSecretKeyEnter("SecretStream");
    }
}
