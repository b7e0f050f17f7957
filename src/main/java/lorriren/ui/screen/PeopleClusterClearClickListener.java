/*
 * Click handler that calls setEditing(false, true) on the people cluster list screen, then emits
 * null on its peopleSubject.
 */
package lorriren.ui.screen;

import android.view.View;

class PeopleClusterClearClickListener implements View.OnClickListener {

    final PeopleClusterListScreen source;

    PeopleClusterClearClickListener(PeopleClusterListScreen peopleClusterListScreen) {
        this.source = peopleClusterListScreen;
    }

    @Override
    public void onClick(View v) {
        this.source.setEditing(false, true);
        this.source.peopleSubject.onNext(null);
    }
}
