package lorriren.ui.dialog;

import c.c.b_2;

class UserDaoListener implements b_2<Void> {

    final StreamNameDialog owner;

    UserDaoListener(StreamNameDialog dialog) {
        owner = dialog;
    }

    @Override
    public void call(Void unused) {
        refreshUser(unused);
    }

    /**
     * Registered only in share mode, so shareScreen is non-null. Any data change reloads the share
     * targets.
     */
    public void refreshUser(Void unused) {
        owner.shareScreen.subscribeShareTargets();
    }
}
