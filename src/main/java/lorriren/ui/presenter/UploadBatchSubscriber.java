/*
 * Timer subscriber from LikesPresenter.uploadInBatches. It saves one keyed batch per tick via
 * MediaActions2.saveToLibrary, passing the presenter's refresh subject, and unsubscribes from the
 * timer once the iterator is exhausted.
 */
package lorriren.ui.presenter;

import lorriren.App;
import lorriren.action.MediaActions2;
import lorriren.model.data.MediaItem;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

class UploadBatchSubscriber extends LoggingSubscriber<Long> {
    final Iterator batches;
    final LikesPresenter presenter;

    /**
     * batches: Iterator <-- Map.Entry<Long, List<MediaItem>>, value is medias
     */
    UploadBatchSubscriber(LikesPresenter p, Iterator iterator) {
        this.presenter = p;
        this.batches = iterator;
    }

    @Override
    public void onNext(Long aLong) {
        if (batches.hasNext()) {
            Map.Entry<Long, List<MediaItem>> entry = (Map.Entry<Long, List<MediaItem>>) batches.next();
            // The api bean is looked up on every tick rather than stored.
            LorrirenApi api = (LorrirenApi) App.getInstance().getBean("api");
            MediaActions2.saveToLibrary(presenter.activity, api, entry.getKey(),
                    entry.getValue(), presenter.refreshSubject);
        } else {
            // The first tick after the last batch ends the timer. With an empty map, that is the
            // very first tick.
            unsubscribe();
        }
    }
}
