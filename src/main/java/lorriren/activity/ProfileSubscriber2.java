/*
 * Hands each emitted user profile to the profile activity's screen through setProfile.
 */
package lorriren.activity;

import lorriren.model.ex.api.data.NUserProfile;
import lorriren.util.rx.dialog.LoggingSubscriber;

class ProfileSubscriber2 extends LoggingSubscriber<NUserProfile> {

    final ProfileActivity activity;

    ProfileSubscriber2(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(NUserProfile userProfile) {
        activity.screen.setProfile(userProfile);
    }
}
