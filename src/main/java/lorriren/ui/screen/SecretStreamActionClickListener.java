/*
 * Click handler that emits null on the secret-stream screen's createClickSubject and changes no
 * view state itself.
 */
package lorriren.ui.screen;

import android.view.View;

class SecretStreamActionClickListener implements View.OnClickListener {
    final SecretStreamScreen screen;


    SecretStreamActionClickListener(SecretStreamScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.createClickSubject.onNext(null);
    }
}
