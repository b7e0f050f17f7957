/*
 * Success step for ProfileRestoreAction that loads the profile again through observeProfile once
 * the stream is deleted.
 */
package lorriren.activity;

class ProfileRestoreDone implements rx.functions.Action1 {

    final ProfileRestoreAction owner;

    ProfileRestoreDone(ProfileRestoreAction owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        onRestored((Void) o);
    }

    public void onRestored(Void aVoid) {
        owner.activity.observeProfile();
    }
}
