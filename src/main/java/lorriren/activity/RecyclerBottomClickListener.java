/*
 * Makes the recycler activity leave choice mode whenever the view it is attached to is clicked.
 */
package lorriren.activity;

import android.view.View;

class RecyclerBottomClickListener implements View.OnClickListener {

    final RecyclerActivity activity;

    RecyclerBottomClickListener(RecyclerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitChoiceMode();
    }
}
