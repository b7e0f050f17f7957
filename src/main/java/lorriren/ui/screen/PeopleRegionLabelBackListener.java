/*
 * Click handler that calls onBackPressed on the activity passed at construction, giving the click
 * the activity's normal back behaviour.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.view.View;

class PeopleRegionLabelBackListener implements View.OnClickListener {

    final Activity activity;
    final PeopleRegionLabelScreen source;

    PeopleRegionLabelBackListener(PeopleRegionLabelScreen peopleRegionLabelScreen, Activity activity) {
        this.source = peopleRegionLabelScreen;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
