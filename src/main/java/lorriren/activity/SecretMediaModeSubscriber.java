/*
 * On a Void signal, opens the set password screen from the secret media activity with argument 2,
 * where the enable path passes 1.
 */
package lorriren.activity;

import lorriren.util.AppNavigator;

class SecretMediaModeSubscriber implements rx.functions.Action1 {
    final SecretMediaActivity activity;

    SecretMediaModeSubscriber(SecretMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object data) {
        openSecretMode((Void) data);
    }

    public void openSecretMode(Void nothing) {
        AppNavigator.openSetPassword(activity, 2);
    }
}
