/*
 * Completion step for ProfileRenameAction that reloads the profile so the new name is shown.
 */
package lorriren.activity;

class ProfileRenameDone implements rx.functions.Action0 {

    final ProfileRenameAction owner;

    ProfileRenameDone(ProfileRenameAction owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        owner.activity.observeProfile();
    }
}
