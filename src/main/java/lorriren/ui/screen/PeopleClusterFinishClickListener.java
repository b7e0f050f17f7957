/*
 * Click handler that calls finish on the activity held by the people cluster list screen, closing
 * that host activity.
 */
package lorriren.ui.screen;

import android.view.View;

class PeopleClusterFinishClickListener implements View.OnClickListener {

    final PeopleClusterListScreen source;

    PeopleClusterFinishClickListener(PeopleClusterListScreen peopleClusterListScreen) {
        this.source = peopleClusterListScreen;
    }

    @Override
    public void onClick(View v) {
        this.source.activity.finish();
    }
}
