/*
 * Click handler that emits null on the profile screen's clicks subject as a click signal with no
 * payload.
 */
package lorriren.ui.screen;

import android.view.View;

class ProfileClickListener implements View.OnClickListener {

    final ProfileScreen source;

    ProfileClickListener(ProfileScreen profileScreen) {
        this.source = profileScreen;
    }

    @Override
    public void onClick(View v) {
        this.source.clicks.onNext(null);
    }
}
