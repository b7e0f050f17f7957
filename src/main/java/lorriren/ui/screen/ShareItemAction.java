/*
 * For each Media emitted, opens the liked-medias preview through AppNavigator, passing the item's
 * key as a string and the mosaic adapter's current sections.
 */
package lorriren.ui.screen;

import lorriren.model.data.Media;
import lorriren.ui.BaseGlideActivity;
import lorriren.util.AppNavigator;

class ShareItemAction implements rx.functions.Action1<Media> {
    final LikedMediasScreen screen;
    final BaseGlideActivity activity;

    ShareItemAction(LikedMediasScreen screen, BaseGlideActivity baseGlideActivity) {
        this.screen = screen;
        activity = baseGlideActivity;
    }

    public void call(Media media) {
        shareItem(media);
    }

    public void shareItem(Media item) {
        AppNavigator.openLikedMediasPreview(activity, item.getKey().toString(), screen.mosaicAdapter.getSections());
    }
}
