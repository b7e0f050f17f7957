/*
 * On a click, looks up the media at the selection controller's current index and passes its key to
 * the grid source's restoreAt at that same index. It then enters edit mode.
 */
package lorriren.ui.screen;

import android.view.View;

import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;

import java.util.HashSet;
import java.util.Set;

class DirPreviewRemoveClickListener implements View.OnClickListener {
    final DirPreviewScreen screen;

    DirPreviewRemoveClickListener(DirPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        Media media = screen.gridSource.getItem(screen.selectionController.getCurrentIndex());
        // A null lookup skips the restore, but edit mode is still entered either way.
        if (media != null) {
            Set<MediaKey> set = new HashSet<>();
            // restoreAt takes a set of keys; here the set always holds exactly one.
            set.add(media.getKey());
            screen.gridSource.restoreAt(set, screen.selectionController.getCurrentIndex());
        }
        screen.enterEditMode();
    }
}
