/*
 * Click handler that emits null on searchEvents, which the fragment routes to OpenHelpAction.
 */
package lorriren.ui.main;

import android.view.View;

class AddStreamClickListener implements View.OnClickListener {
    final StreamListScreen screen;

    AddStreamClickListener(StreamListScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.searchEvents.onNext(null);
    }
}
