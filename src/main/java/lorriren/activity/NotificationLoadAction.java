/*
 * Loads the notification feed on the io scheduler and delivers it on the main thread to
 * NotificationLoadSubscriber, which sets the feed and then signals load-more.
 */
package lorriren.activity;

class NotificationLoadAction implements rx.functions.Action1<Void> {
    final NotificationCenterActivity activity;

    NotificationLoadAction(NotificationCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void data) {
        loadNotifications(data);
    }

    public void loadNotifications(Void data) {
        activity.presenter.loadNotifications()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new NotificationLoadSubscriber(this));
    }
}
