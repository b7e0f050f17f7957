/*
 * Click handler that empties the stream-name field by setting its text to an empty string. The
 * dialog stays open.
 */
package lorriren.ui.screen;

import android.view.View;

class SetStreamNameClearClickListener implements View.OnClickListener {
    final SetStreamNameScreen screen;


    SetStreamNameClearClickListener(SetStreamNameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        this.screen.nameEdit.setText("");
    }
}
