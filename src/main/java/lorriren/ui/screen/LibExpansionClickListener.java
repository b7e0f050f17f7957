/*
 * Click handler that subscribes to the recognizing-hint dialog observable built for the screen's
 * activity on each click, discarding whatever it emits.
 */
package lorriren.ui.screen;

import android.view.View;

import lorriren.util.rx.dialog.RxDialogs;

class LibExpansionClickListener implements View.OnClickListener {
    final LibExpansionScreen screen;

    LibExpansionClickListener(LibExpansionScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        RxDialogs.recognizingHint(screen.activity).subscribe();
    }
}
