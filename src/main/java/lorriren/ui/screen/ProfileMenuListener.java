/*
 * Toolbar menu handler that shows the profile screen's more menu for any item, then returns false
 * so the click is not consumed.
 */
package lorriren.ui.screen;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

class ProfileMenuListener implements Toolbar.OnMenuItemClickListener {

    final ProfileScreen source;

    ProfileMenuListener(ProfileScreen profileScreen) {
        this.source = profileScreen;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        this.source.showMoreMenu();
        return false;
    }
}
