/*
 * Completion callback for an avatar upload: it re-binds the settings screen to the presenter's
 * current profile, so the new avatar is shown.
 */
package lorriren.activity;

class AvatarUploadDoneAction implements rx.functions.Action0 {
    final AvatarUploadSubscriber subscriber;

    AvatarUploadDoneAction(AvatarUploadSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void call() {
        subscriber.outer.activity.screen.bindUser(subscriber.outer.activity.presenter.getProfile());
    }
}
