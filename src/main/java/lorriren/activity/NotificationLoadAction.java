package lorriren.activity;

class NotificationLoadAction implements c.c.b_2<Void> {
    final NotificationCenterActivity activity;

    NotificationLoadAction(NotificationCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void data) {
        loadNotifications(data);
    }

    public void loadNotifications(Void data) {
        // The results go to NotificationLoadSubscriber, which sets the feed through setFeed.
        activity.presenter.loadNotifications()
                .b(c.g.n.b())
                .a(c.a.b.a_2.a())
                .b(new NotificationLoadSubscriber(this));
    }
}
