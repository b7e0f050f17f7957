package lorriren.action;

import lorriren.model.data.User;

import java.util.Comparator;

final class MediaSortComparator implements Comparator {
    /**
     * Higher weight sorts first, and equal weights fall back to compareAlbumPaths. Non-User
     * elements throw ClassCastException.
     */
    @Override public int compare(Object o1, Object o2) {
        User lhs = (User) o1;
        User rhs = (User) o2;
        if (lhs.weight > rhs.weight) return -1;
        if (lhs.weight < rhs.weight) return 1;
        return ApiRequests.compareAlbumPaths(lhs, rhs);
    }
}
