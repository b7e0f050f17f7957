/*
 * Key listener that turns a back key event into setEditing(false, true) and reports it consumed;
 * other keys return false.
 */
package lorriren.ui.screen;

import android.view.KeyEvent;
import android.view.View;

class PeopleClusterKeyListener implements View.OnKeyListener {

    final PeopleClusterListScreen source;

    PeopleClusterKeyListener(PeopleClusterListScreen peopleClusterListScreen) {
        this.source = peopleClusterListScreen;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            source.setEditing(false, true);
            // onKey fires for both key down and key up. Detaching the listener on the first back
            // event means the matching second event is not handled again here.
            this.source.editToolbar.setOnKeyListener(null);
            this.source.editToolbar.clearFocus();
            return true;
        }
        return false;
    }
}
