/*
 * Toolbar menu handler. The more item opens the secret media screen's more menu, and the add media
 * item emits null on moveClicks.
 */
package lorriren.ui.screen;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

class SecretMediaActionMenuListener implements Toolbar.OnMenuItemClickListener {

    final SecretMediaScreen source;

    SecretMediaActionMenuListener(SecretMediaScreen secretMediaScreen) {
        this.source = secretMediaScreen;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_more) {
            this.source.showMoreMenu();
        } else if (item.getItemId() == R.id.action_add_media) {
            this.source.moveClicks.onNext(null);
        }
        // Returns false for every item, so even handled clicks are not reported as consumed.
        return false;
    }
}
