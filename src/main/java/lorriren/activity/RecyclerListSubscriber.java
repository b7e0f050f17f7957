/*
 * Replaces the activity's recycler media list with each loaded list and redraws the mosaic from
 * it.
 */
package lorriren.activity;

import lorriren.model.data.Media;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

class RecyclerListSubscriber extends LoggingSubscriber<List<Media>> {

    final RecyclerActivity activity;

    RecyclerListSubscriber(RecyclerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<Media> medias) {
        // Clearing first keeps the list from doubling up, because the loaders always emit the full
        // merged list rather than just the new items.
        activity.recyclerMediaList.clear();
        activity.recyclerMediaList.addAll(medias);
        activity.updateMediaView(activity.recyclerMediaList);
    }
}
