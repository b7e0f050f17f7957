/*
 * Success step for ProfileRemoveAction that reloads the profile through observeProfile after the
 * stream title is cleared.
 */
package lorriren.activity;

class ProfileRemoveDone implements rx.functions.Action1 {

    final ProfileRemoveAction owner;

    ProfileRemoveDone(ProfileRemoveAction owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        onRemoved((Void) o);
    }

    public void onRemoved(Void aVoid) {
        owner.activity.observeProfile();
    }
}
