package lorriren.action;

import lorriren.model.MediaStore2;
import lorriren.model.data.User;

import java.util.List;

final class AlbumListLoader implements c.h_2 {
    final MediaStore2 albumStore;

    AlbumListLoader(MediaStore2 albumStore) {
        this.albumStore = albumStore;
    }


    @Override
    public void call(Object o) {
        loadAlbums((c.p) o);
    }

    /**
     * Emits the users sorted by title, as one list, and then completes.
     */
    public void loadAlbums(c.p<? super List<User>> subscriber) {
        List<User> albums = albumStore.getUsers();
        ApiRequests.sortAlbumsByTitle(albums);
        subscriber.a(albums);
        subscriber.f_();
    }
}
