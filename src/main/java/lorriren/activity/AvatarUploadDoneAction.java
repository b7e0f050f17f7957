package lorriren.activity;

class AvatarUploadDoneAction implements c.c.a_2 {
    final AvatarUploadSubscriber subscriber;

    AvatarUploadDoneAction(AvatarUploadSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void a() {
        // Rebinds the screen from the presenter's profile so the new avatar appears.
        subscriber.outer.activity.screen.bindUser(subscriber.outer.activity.presenter.getProfile());
    }
}
