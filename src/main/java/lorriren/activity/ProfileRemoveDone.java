package lorriren.activity;

class ProfileRemoveDone implements c.c.b_2 {

    final ProfileRemoveAction owner;

    ProfileRemoveDone(ProfileRemoveAction owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        onRemoved((Void) o);
    }

    /**
     * Reloads the profile so the screen reflects the change.
     */
    public void onRemoved(Void aVoid) {
        owner.activity.observeProfile();
    }
}
