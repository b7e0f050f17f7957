/*
 * Navigation click handler that calls the secret-media screen's exitSelectionIfActive and does
 * nothing else.
 */
package lorriren.ui.screen;

import android.view.View;

class SecretMediaBackClickListener implements View.OnClickListener {
    final SecretMediaScreen screen;


    SecretMediaBackClickListener(SecretMediaScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.exitSelectionIfActive();
    }
}
