/*
 * Starts PickActivity from the profile screen with the select-photo title each time it is
 * triggered, ignoring the emitted value.
 */
package lorriren.activity;

import com.zhujing.everphotoly.R;

class ProfileSelectPhotoAction implements rx.functions.Action1 {

    final ProfileActivity activity;

    ProfileSelectPhotoAction(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        selectPhoto((Void) o);
    }

    public void selectPhoto(Void v) {
        PickActivity.start(activity, activity.getString(R.string.select_photo), true, null, false);
    }
}
