package lorriren.activity;

class NotificationMarkAction implements c.c.b_2<String> {
    final NotificationCenterActivity activity;

    NotificationMarkAction(NotificationCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(String data) {
        markNotifications(data);
    }

    public void markNotifications(String data) {
        // Passes the string to searchNotifications. NotificationMarkSubscriber appends the results
        // to the feed.
        activity.presenter.searchNotifications(data)
                .b(c.g.n.b())
                .a(c.a.b.a_2.a())
                .b(new NotificationMarkSubscriber(this));
    }
}
