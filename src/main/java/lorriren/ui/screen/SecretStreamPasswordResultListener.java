/*
 * Rx callback that emits null on the screen's deleteSubject when a password check reports true. A
 * false result produces nothing here.
 */
package lorriren.ui.screen;

class SecretStreamPasswordResultListener implements rx.functions.Action1 {
    final SecretStreamScreen screen;


    SecretStreamPasswordResultListener(SecretStreamScreen screen) {
        this.screen = screen;
    }

    @Override
    public void call(Object _result) {onPasswordVerified((Boolean)_result);  }

    public void onPasswordVerified(Boolean result) {
        if (result) {
            screen.deleteSubject.onNext(null);
        }
    }
}
