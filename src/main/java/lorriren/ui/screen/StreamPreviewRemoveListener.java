/*
 * On each signal, builds a one-key set from the media at the slide controller's current index. It
 * passes that set to mediaList.restoreAt along with the same index, then enters edit mode.
 */
package lorriren.ui.screen;

import java.util.HashSet;
import java.util.Set;

import rx.functions.Action1;
import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;

class StreamPreviewRemoveListener implements Action1<Void> {
    final StreamPreviewScreen screen;

    StreamPreviewRemoveListener(StreamPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public void call(Void unit) {
        removeCurrentPhoto(unit);
    }

    public void removeCurrentPhoto(Void unit) {
        // The cast requires getItem to return a Media subtype. A null result skips the restore.
        Media media = (Media) this.screen.mediaList.getItem(this.screen.slideController.getCurrentIndex());
        if (media != null) {
            Set<MediaKey> keys = new HashSet();
            keys.add(media.getKey());
            this.screen.mediaList.restoreAt(keys, this.screen.slideController.getCurrentIndex());
        }
        // This runs even when no media was found at the index, so every signal ends in edit mode.
        this.screen.enterEditMode();
    }
}
