/*
 * Toolbar menu handler that opens the screen's more-menu, whichever item was tapped.
 */
package lorriren.ui.screen;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

class SecretStreamMenuListener implements Toolbar.OnMenuItemClickListener {
    final SecretStreamScreen screen;


    SecretStreamMenuListener(SecretStreamScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        screen.showMoreMenu();
        // Returning false reports the click as not consumed.
        return false;
    }
}
