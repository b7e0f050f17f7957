/*
 * On each change signal from the user data store, has the share screen load its share targets
 * again.
 */
package lorriren.ui.dialog;

import rx.functions.Action1;

class UserDaoListener implements Action1<Void> {

    final StreamNameDialog owner;

    UserDaoListener(StreamNameDialog dialog) {
        owner = dialog;
    }

    @Override
    public void call(Void unused) {
        refreshUser(unused);
    }

    public void refreshUser(Void unused) {
        owner.shareScreen.subscribeShareTargets();
    }
}
