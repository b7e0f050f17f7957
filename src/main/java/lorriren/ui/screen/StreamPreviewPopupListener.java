/*
 * Handles the preview's popup menu for one media item, which is fixed at construction along with
 * whether that item is already in the library. Each action emits on a screen subject, calls a
 * screen method, or opens the cropper. Every click, matched or not, returns true.
 */
package lorriren.ui.screen;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

import lorriren.model.data.MediaItem;
import lorriren.util.AppNavigator;
import solid.e.CollectionUtils;

class StreamPreviewPopupListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Chosen by whoever built the menu. When it is true, the save-to-library action does nothing.
     */
    final boolean inLibrary;
    final MediaItem mediaItem;
    final StreamPreviewScreen screen;

    StreamPreviewPopupListener(StreamPreviewScreen screen, MediaItem mediaItem, boolean inLibrary) {
        this.screen = screen;
        this.mediaItem = mediaItem;
        this.inLibrary = inLibrary;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_download:
                // Download emits the item bound to this menu, not whatever item the screen
                // currently shows.
                this.screen.currentItemSubject.onNext(this.mediaItem);
                break;
            case R.id.action_info:
                this.screen.publishCurrentItem();
                break;
            case R.id.action_jump_edit:
                // Jump-edit and wallpaper read getCurrentItem() at click time, not the mediaItem
                // bound at construction.
                this.screen.dateSubject.onNext(this.screen.getCurrentItem());
                break;
            case R.id.action_remove:
                this.screen.publishSelectedItems();
                break;
            case R.id.action_save_to_lib:
                if (!this.inLibrary) {
                    // The single item is wrapped in a one-element list because mediaListSubject
                    // carries lists, like the multi-item save in StreamPreviewShareListener.
                    this.screen.mediaListSubject.onNext(CollectionUtils.asList(new MediaItem[]{this.mediaItem}));
                    break;
                }
                break;
            case R.id.action_wallpaper:
                AppNavigator.openCropper(this.screen.context, this.screen.getCurrentItem());
                break;
        }
        // Ids with no case fall through the switch untouched but are still reported as handled.
        return true;
    }
}
