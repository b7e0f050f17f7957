/*
 * Popup menu handler in which only the modify password item acts, emitting null on the secret
 * media screen's shareClicks subject.
 */
package lorriren.ui.screen;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

class SecretMediaMenuListener implements PopupMenu.OnMenuItemClickListener {

    final SecretMediaScreen source;

    SecretMediaMenuListener(SecretMediaScreen secretMediaScreen) {
        this.source = secretMediaScreen;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_modify_password:
                this.source.shareClicks.onNext(null);
                break;
        }
        // Every item, handled or not, is reported as consumed.
        return true;
    }
}
