/*
 * Routes a click on the attached view into RecyclerActivity.onBackPressed, so it acts like the
 * back key.
 */
package lorriren.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final RecyclerActivity activity;

    BackClickListener(RecyclerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
