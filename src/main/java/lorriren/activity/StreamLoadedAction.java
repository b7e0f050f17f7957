/*
 * Rx action for a pair of MediaSelectResult and a MediaItem collection emitted to the preview
 * activity. At runtime the cast in call checks only that the emission is a Pair; the generic types
 * are not checked.
 */
package lorriren.activity;

import android.support.v4.util.Pair;

import lorriren.model.data.MediaItem;
import lorriren.ui.select.MediaSelectResult;

import java.util.Collection;

class StreamLoadedAction implements rx.functions.Action1 {
    final LikedMediasPreviewActivity activity;

    StreamLoadedAction(LikedMediasPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        onStreamLoaded((Pair<MediaSelectResult, ? extends Collection<MediaItem>>) o);
    }

    public void onStreamLoaded(Pair<MediaSelectResult, ? extends Collection<MediaItem>> data) {
    }
}
