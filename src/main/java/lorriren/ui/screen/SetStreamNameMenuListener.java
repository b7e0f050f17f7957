/*
 * Toolbar handler for the stream-name dialog: the create item emits the field's text on
 * nameSubject and then dismisses the dialog.
 */
package lorriren.ui.screen;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

class SetStreamNameMenuListener implements Toolbar.OnMenuItemClickListener {
    final SetStreamNameScreen screen;


    SetStreamNameMenuListener(SetStreamNameScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_create) {
            // The text is sent exactly as typed, an empty string included.
            screen.nameSubject.onNext(screen.nameEdit.getText().toString());
            screen.dialog.dismiss();
        }
        // Other items do nothing but are still consumed.
        return true;
    }
}
