/*
 * Click handler for the clean button: it asks the user to confirm in a dialog and, once confirmed,
 * runs CleanCompleteAction.
 */
package lorriren.activity;

import android.view.View;

import lorriren.util.rx.dialog.RxDialogs;

class CleanClickListener implements View.OnClickListener {
    final CleanActivity activity;

    CleanClickListener(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RxDialogs.confirmClean(v.getContext())
                .subscribe(new CleanCompleteAction(this));
    }
}
