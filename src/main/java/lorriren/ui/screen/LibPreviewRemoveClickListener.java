/*
 * Click handler that restores the media at the viewer's current position into the adapter, using a
 * one-key set, and then puts the screen into edit mode.
 */
package lorriren.ui.screen;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;

class LibPreviewRemoveClickListener implements View.OnClickListener {
    final LibPreviewScreen screen;

    LibPreviewRemoveClickListener(LibPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        // When no item sits at the current index the restore is skipped, but edit mode is still
        // entered.
        Media media = screen.mediaAdapter.getItem(screen.viewController.getCurrentIndex());
        if (media != null) {
            Set<MediaKey> keys = new HashSet<>();
            keys.add(media.getKey());
            screen.mediaAdapter.restoreAt(keys, screen.viewController.getCurrentIndex());
        }
        screen.enterEditMode();
    }
}
