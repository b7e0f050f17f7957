/*
 * Binds each NUserProfile received from the profile request to MyProfileActivity's screen through
 * bindProfile, once per emission.
 */
package lorriren.activity;

import lorriren.model.ex.api.data.NUserProfile;
import lorriren.ui.screen.MyProfileScreen;
import lorriren.util.rx.dialog.LoggingSubscriber;

class ProfileSubscriber extends LoggingSubscriber<NUserProfile> {
    final MyProfileActivity activity;
    ProfileSubscriber(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(NUserProfile profile) {
        this.activity.screen.bindProfile(profile);
    }
}
