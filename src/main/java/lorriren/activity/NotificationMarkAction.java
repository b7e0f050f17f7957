/*
 * Runs the presenter's notification search for the given string on the io scheduler. The results
 * go to NotificationMarkSubscriber on the main thread, and it appends them to the feed.
 */
package lorriren.activity;

class NotificationMarkAction implements rx.functions.Action1<String> {
    final NotificationCenterActivity activity;

    NotificationMarkAction(NotificationCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(String data) {
        markNotifications(data);
    }

    public void markNotifications(String data) {
        activity.presenter.searchNotifications(data)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new NotificationMarkSubscriber(this));
    }
}
