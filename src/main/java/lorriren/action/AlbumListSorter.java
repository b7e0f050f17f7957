package lorriren.action;

import lorriren.model.MediaStore2;
import lorriren.model.data.User;

import java.util.List;

final class AlbumListSorter implements rx.Observable.OnSubscribe {
    final MediaStore2 albumStore;

    AlbumListSorter(MediaStore2 albumStore) {
        this.albumStore = albumStore;
    }


    @Override
    public void call(Object o) {
        loadSortedAlbums((rx.Subscriber) o);
    }

    /**
     * Orders the albums by their pinyin path segments rather than by title, then emits them once.
     */
    public void loadSortedAlbums(rx.Subscriber<? super List<User>> subscriber) {
        List<User> albums = albumStore.getAllMedia();
        ApiRequests.sortAlbumsByPath(albums);
        subscriber.onNext(albums);
        subscriber.onCompleted();
    }
}
