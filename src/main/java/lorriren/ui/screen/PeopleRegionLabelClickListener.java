/*
 * Click handler that emits the clicked View itself on the region label screen's viewSubject, so
 * subscribers get the tapped view.
 */
package lorriren.ui.screen;

import android.view.View;

class PeopleRegionLabelClickListener implements View.OnClickListener {

    final PeopleRegionLabelScreen source;

    PeopleRegionLabelClickListener(PeopleRegionLabelScreen peopleRegionLabelScreen) {
        this.source = peopleRegionLabelScreen;
    }

    @Override
    public void onClick(View v) {
        this.source.viewSubject.onNext(v);
    }
}
