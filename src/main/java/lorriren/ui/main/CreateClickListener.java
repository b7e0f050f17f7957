/*
 * Click handler that emits null on refreshEvents, which the fragment routes to ShowTipAction and
 * the search dialog.
 */
package lorriren.ui.main;

import android.view.View;

class CreateClickListener implements View.OnClickListener {
    final StreamListScreen screen;

    CreateClickListener(StreamListScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.refreshEvents.onNext(null);
    }
}
