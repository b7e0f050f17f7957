/*
 * Rx action that emits null on the screen's deleteClicks subject only when the emitted Boolean is
 * true. A false result does nothing.
 */
package lorriren.ui.screen;

import rx.functions.Action1;

class SecretMediaPasswordAction implements Action1<Boolean> {

    final SecretMediaScreen source;

    SecretMediaPasswordAction(SecretMediaScreen secretMediaScreen) {
        this.source = secretMediaScreen;
    }

    @Override
    public void call(Boolean arg) {
        onPasswordChecked(arg);
    }

    public void onPasswordChecked(Boolean result) {
        if (result) {
            this.source.deleteClicks.onNext(null);
        }
    }
}
