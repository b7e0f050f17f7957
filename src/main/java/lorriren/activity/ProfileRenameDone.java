package lorriren.activity;

class ProfileRenameDone implements c.c.a_2 {

    final ProfileRenameAction owner;

    ProfileRenameDone(ProfileRenameAction owner) {
        this.owner = owner;
    }

    /**
     * Runs as the complete action, reloading the profile after renaming.
     */
    @Override
    public void a() {
        owner.activity.observeProfile();
    }
}
