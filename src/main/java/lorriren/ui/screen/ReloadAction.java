/*
 * Each Void trigger emits a null on the notification list's loadMoreSignal, the same signal
 * LoadNotificationsAction sends when no further page exists.
 */
package lorriren.ui.screen;

class ReloadAction implements rx.functions.Action1<Void> {
    final NotificationCenterScreen screen;

    ReloadAction(NotificationCenterScreen screen) {
        this.screen = screen;
    }

    public void call(Void nothing) {
        reload(nothing);
    }

    public void reload(Void nothing) {
        screen.recyclerView.loadMoreSignal.onNext((Void) null);
    }
}
