/*
 * Opens a preview when a notification album is tapped.
 */
package lorriren.activity;

import lorriren.model.data.Album;

class NotificationClickAction implements rx.functions.Action1<Album> {
    final NotificationCenterActivity activity;

    NotificationClickAction(NotificationCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Album album) {
        onNotificationClicked(album);
    }

    public void onNotificationClicked(Album album) {
        // Albums without access info are ignored. The first item's id is the starting item, and
        // the last argument is true only when the album's count is exactly 3.
        if (album.access != null) {
            activity.presenter.openPreview(album.access.id, album.items.get(0).id, album.count == 3);
        }
    }
}
