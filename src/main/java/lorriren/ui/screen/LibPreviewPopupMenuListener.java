/*
 * Popup menu handler bound to one Media, fixed at construction, that routes each chosen item to
 * the preview screen. The info and wallpaper items call screen methods that take no media, while
 * the download and jump-edit items push the bound media into a subject.
 */
package lorriren.ui.screen;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.zhujing.everphotoly.R;

import lorriren.model.data.Media;

class LibPreviewPopupMenuListener implements PopupMenu.OnMenuItemClickListener {
    final LibPreviewScreen screen;
    final Media media;

    LibPreviewPopupMenuListener(LibPreviewScreen screen, Media media) {
        this.screen = screen;
        this.media = media;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_info: {
                screen.showMediaInfo();
                break;
            }
            case R.id.action_download: {
                screen.currentMediaSubject.onNext(media);
                break;
            }
            case R.id.action_wallpaper: {
                screen.shareCurrent();
                break;
            }
            case R.id.action_jump_edit: {
                screen.locationSubject.onNext(media);
                break;
            }
        }
        // Always true, so the popup treats every item as consumed, matched or not.
        return true;
    }
}
