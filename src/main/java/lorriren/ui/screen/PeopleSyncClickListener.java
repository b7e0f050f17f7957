/*
 * On click, subscribes to RxDialogs' sync hint for the screen's activity and passes its Boolean
 * answer to PeopleSyncConfirmAction, which acts only on true.
 */
package lorriren.ui.screen;

import android.view.View;

import lorriren.util.rx.dialog.RxDialogs;

class PeopleSyncClickListener implements View.OnClickListener {
    final PeopleClusterListScreen screen;

    PeopleSyncClickListener(PeopleClusterListScreen screen) {
        this.screen = screen;
    }

    public void onClick(View view) {
        RxDialogs.syncHint(screen.activity).subscribe(new PeopleSyncConfirmAction(this));
    }
}
