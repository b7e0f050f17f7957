package lorriren.action;

import lorriren.model.data.User;

import java.util.Comparator;

/**
 * This is a raw Comparator, so both arguments must be User or the cast throws ClassCastException.
 */
final class AlbumComparator implements Comparator {

    @Override
    public int compare(Object o, Object o1) {
        return compareAlbums((User) o, (User) o1);
    }

    public int compareAlbums(User group1, User group2) {
        return ApiRequests.compareAlbumPaths(group1, group2);
    }
}
