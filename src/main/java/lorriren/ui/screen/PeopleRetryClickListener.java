/*
 * On click, subscribes to RxDialogs' recognizing hint for the screen's activity with no handler,
 * so whatever it emits is ignored.
 */
package lorriren.ui.screen;

import android.view.View;

import lorriren.util.rx.dialog.RxDialogs;

class PeopleRetryClickListener implements View.OnClickListener {
    final PeopleClusterListScreen screen;

    PeopleRetryClickListener(PeopleClusterListScreen screen) {
        this.screen = screen;
    }

    public void onClick(View view) {
        RxDialogs.recognizingHint(screen.activity).subscribe();
    }
}
