/*
 * Rx callback reacting to a Boolean verification result for the secret-setting screen.
 */
package lorriren.ui.screen;

class SecretSettingPasswordResultListener implements rx.functions.Action1 {
    final SecretSettingScreen screen;


    SecretSettingPasswordResultListener(SecretSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void call(Object _result) {onPasswordVerified((Boolean)_result);  }

    public void onPasswordVerified(Boolean result) {
        // On a true result, passwordSetSubject receives false.
        if (result) {
            screen.passwordSetSubject.onNext(false);
        } else {
            // On a false result, the switch is forced back to checked. Its listener is detached
            // first so this programmatic change does not re-trigger switchListener, and it is
            // restored afterwards.
            screen.secretPasswordSwitcher.setOnCheckedChangeListener(null);
            screen.secretPasswordSwitcher.setChecked(true);
            screen.secretPasswordSwitcher.setOnCheckedChangeListener(screen.switchListener);
        }
    }
}
