package lorriren.action;

import lorriren.model.data.User;

import java.util.Comparator;

final class MediaSortComparator implements Comparator {
    /**
     * Later accessTime sorts first, and equal times fall back to compareAlbumPaths. Non-User
     * elements throw ClassCastException.
     */
    @Override public int compare(Object o1, Object o2) {
        User lhs = (User) o1;
        User rhs = (User) o2;
        if (lhs.accessTime > rhs.accessTime) return -1;
        if (lhs.accessTime < rhs.accessTime) return 1;
        return ApiRequests.compareAlbumPaths(lhs, rhs);
    }
}
