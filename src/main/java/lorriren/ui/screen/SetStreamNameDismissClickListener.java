/*
 * Click handler that dismisses the stream-name dialog without emitting any name on nameSubject.
 */
package lorriren.ui.screen;

import android.view.View;

class SetStreamNameDismissClickListener implements View.OnClickListener {
    final SetStreamNameScreen screen;


    SetStreamNameDismissClickListener(SetStreamNameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.dialog.dismiss();
    }
}
