/*
 * Receives the full merged list from RecyclerMoreLoader, replaces the activity's recycler list
 * with it and redraws the mosaic, the same steps RecyclerListSubscriber takes for the first page.
 */
package lorriren.activity;

import lorriren.model.data.Media;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

class RecyclerMoreSubscriber extends LoggingSubscriber<List<Media>> {

    final RecyclerActivity activity;

    RecyclerMoreSubscriber(RecyclerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<Media> medias) {
        activity.recyclerMediaList.clear();
        activity.recyclerMediaList.addAll(medias);
        activity.updateMediaView(activity.recyclerMediaList);
    }
}
