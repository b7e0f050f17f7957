package lorriren.action;

import lorriren.model.MediaStore2;
import lorriren.model.StreamManager;
import lorriren.model.data.User;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

final class ExcludedAlbumLoader implements rx.Observable.OnSubscribe {
    final MediaStore2 albumStore;
    final StreamManager mediaModel;
    final long excludeObjectId;

    ExcludedAlbumLoader(MediaStore2 albumStore, StreamManager mediaModel, long excludeObjectId) {
        this.albumStore = albumStore;
        this.mediaModel = mediaModel;
        this.excludeObjectId = excludeObjectId;
    }


    @Override
    public void call(Object o) {
        loadExcludedAlbums((rx.Subscriber) o);
    }

    /**
     * Albums whose id appears among the refs for excludeObjectId are removed. The list returned by
     * getAllMedia must therefore be modifiable.
     */
    public void loadExcludedAlbums(rx.Subscriber<? super List<User>> subscriber) {
        List<User> albums = albumStore.getAllMedia();
        List<User> inputAlbums = mediaModel.getMediaRefs(excludeObjectId);
        // A set of ids makes each membership check constant-time, rather than a scan over
        // inputAlbums.
        Set<Long> inputAlbumSet = new HashSet<>();
        for (User album : inputAlbums) {
            inputAlbumSet.add(album.id);
        }

        // Removing through the iterator avoids a ConcurrentModificationException while the list is
        // being walked.
        Iterator<User> iterator = albums.iterator();
        while (iterator.hasNext()) {
            if (inputAlbumSet.contains(iterator.next().id)) {
                iterator.remove();
            }
        }
        // Sorting happens after filtering, so only the remaining albums are ordered.
        ApiRequests.sortAlbumsByTitle(albums);
        subscriber.onNext(albums);
        subscriber.onCompleted();
    }
}
