/*
 * Reads the media list from libDao on the subscribing thread and emits one copy before completing.
 * MainDataManager wraps it as libLoader with id 12289.
 */
package lorriren.ui.main;

import rx.Observable;

import lorriren.model.data.Media;

import java.util.ArrayList;
import java.util.List;

class LibLoadFunc implements Observable.OnSubscribe<List<Media>> {
    private final MainDataManager manager;

    LibLoadFunc(MainDataManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(rx.Subscriber<? super List<Media>> subscriber) {
        List<? extends Media> medias = manager.libDao.getMediaList();
        // Copying into a new ArrayList turns the List<? extends Media> into the List<Media> the
        // subscriber expects, and changes the subscriber makes to the copy do not reach the dao's
        // list.
        subscriber.onNext(new ArrayList<>(medias));
        subscriber.onCompleted();
    }
}
