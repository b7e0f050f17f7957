/*
 * Takes an id from the notification screen and asks the presenter to open the media for that id.
 */
package lorriren.activity;

class NotificationReadAction implements rx.functions.Action1<Long> {
    final NotificationCenterActivity activity;

    NotificationReadAction(NotificationCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Long data) {
        markRead(data);
    }

    public void markRead(Long activityId) {
        // longValue() unboxes the Long, so a null id throws a NullPointerException.
        activity.presenter.openMedia(activityId.longValue());
    }
}
