/*
 * Converts the selected liked media to MediaItem and passes them to the presenter's
 * uploadInBatches.
 */
package lorriren.activity;

import lorriren.model.data.Media;
import lorriren.model.data.MediaItem;
import lorriren.ui.presenter.LikesPresenter;

import java.util.ArrayList;
import java.util.List;

class LikedMediasUpdateAction implements rx.functions.Action1<List<Media>> {
    final LikedMediasActivity activity;

    LikedMediasUpdateAction(LikedMediasActivity ac) {
        activity = ac;
    }

    public void updateLiked(List<Media> list) {
        // The list is sized to the input. Each element must be a MediaItem, or the cast throws
        // ClassCastException; an empty input sends an empty list.
        List<MediaItem> items = new ArrayList<>(list.size());
        for (Media m : list) {
            items.add((MediaItem) m);
        }
        activity.presenter.uploadInBatches(items);
    }

    @Override
    public void call(List<Media> list) {
        updateLiked(list);
    }
}
