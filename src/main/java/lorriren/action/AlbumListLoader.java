package lorriren.action;

import lorriren.model.MediaStore2;
import lorriren.model.data.User;

import java.util.List;

final class AlbumListLoader implements rx.Observable.OnSubscribe {
    final MediaStore2 albumStore;

    AlbumListLoader(MediaStore2 albumStore) {
        this.albumStore = albumStore;
    }


    @Override
    public void call(Object o) {
        loadAlbums((rx.Subscriber) o);
    }

    /**
     * Emits the users sorted by title, as one list, and then completes.
     */
    public void loadAlbums(rx.Subscriber<? super List<User>> subscriber) {
        List<User> albums = albumStore.getAllMedia();
        ApiRequests.sortAlbumsByTitle(albums);
        subscriber.onNext(albums);
        subscriber.onCompleted();
    }
}
