/*
 * Handles the preview popup menu for one MediaItem fixed at construction. Download emits that item
 * on targetSubject, info and remove defer to the screen's emit methods, and wallpaper opens the
 * cropper.
 */
package lorriren.ui.screen;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

import lorriren.model.data.MediaItem;
import lorriren.util.AppNavigator;

class PreviewPopupMenuListener implements PopupMenu.OnMenuItemClickListener {
    final LikedMediasPreviewScreen screen;
    final MediaItem media;

    PreviewPopupMenuListener(LikedMediasPreviewScreen screen, MediaItem item) {
        this.screen = screen;
        media = item;
    }

    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_download:
                screen.targetSubject.onNext(media);
                break;
            case R.id.action_info:
                screen.emitCurrentMedia();
                break;
            case R.id.action_remove:
                screen.emitSelection();
                break;
            case R.id.action_wallpaper:
                // Wallpaper uses getCurrentMedia rather than the stored item, so it follows
                // whatever the screen shows when tapped.
                AppNavigator.openCropper(screen.context, screen.getCurrentMedia());
                break;
        }
        // Unknown ids still return true, so the tap is reported as handled.
        return true;
    }
}
