/*
 * Orders User objects by ascending id, returning 0 only for equal ids; compare simply delegates to
 * compareAlbums.
 */
package lorriren.util.grouping;

import lorriren.model.data.User;

import java.util.Comparator;

final class AlbumComparator implements Comparator<User> {
    @Override
    public int compare(User u1, User u2) {
        return compareAlbums(u1, u2);
    }

    public int compareAlbums(User u1, User u2) {
        if (u1.id == u2.id) {
            return 0;
        } else {
            if (u1.id < u2.id) {
                return -1;
            } else {
                return 1;
            }
        }

    }
}
