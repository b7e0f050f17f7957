/*
 * Click handler that calls onBackPressed on the given activity, but only while it is not
 * finishing, so taps during shutdown do nothing.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.view.View;

class ProfileBackClickListener2 implements View.OnClickListener {

    final Activity activity;
    final ProfileScreen source;

    ProfileBackClickListener2(ProfileScreen profileScreen, Activity activity) {
        this.source = profileScreen;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!this.activity.isFinishing()) {
            this.activity.onBackPressed();
        }
    }
}
