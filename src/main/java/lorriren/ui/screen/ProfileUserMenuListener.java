/*
 * Popup menu handler whose only handled item, remove, emits the result of the profile user's
 * toUser on mediaSelections.
 */
package lorriren.ui.screen;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

class ProfileUserMenuListener implements PopupMenu.OnMenuItemClickListener {

    final ProfileScreen source;

    ProfileUserMenuListener(ProfileScreen profileScreen) {
        this.source = profileScreen;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_remove:
                // Both profile and its user must be non-null. Otherwise the remove click emits
                // nothing, yet it is still reported as consumed.
                if (this.source.profile != null && this.source.profile.user != null) {
                    this.source.mediaSelections.onNext(this.source.profile.user.toUser());
                }
                break;
        }
        return true;
    }
}
