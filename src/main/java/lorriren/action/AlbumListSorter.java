package lorriren.action;

import lorriren.model.MediaStore2;
import lorriren.model.data.User;

import java.util.List;

final class AlbumListSorter implements c.h_2 {
    final MediaStore2 albumStore;

    AlbumListSorter(MediaStore2 albumStore) {
        this.albumStore = albumStore;
    }


    @Override
    public void call(Object o) {
        loadSortedAlbums((c.p) o);
    }

    /**
     * Orders the albums by their pinyin path segments rather than by title, then emits them once.
     */
    public void loadSortedAlbums(c.p<? super List<User>> subscriber) {
        List<User> albums = albumStore.getUsers();
        ApiRequests.sortAlbumsByPath(albums);
        subscriber.a(albums);
        subscriber.f_();
    }
}
