/*
 * Popup menu handler in which only the modify-password item does anything: it emits null on
 * moreClickSubject.
 */
package lorriren.ui.screen;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

class SecretStreamPopupMenuListener implements PopupMenu.OnMenuItemClickListener {
    final SecretStreamScreen screen;


    SecretStreamPopupMenuListener(SecretStreamScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_modify_password:
                screen.moreClickSubject.onNext(null);
                break;
        }
        // Every item, whether handled or not, is reported as consumed.
        return true;
    }
}
