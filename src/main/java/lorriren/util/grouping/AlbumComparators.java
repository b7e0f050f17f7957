/*
 * Shares one AlbumComparator instance, which orders users by ascending id.
 */
package lorriren.util.grouping;

import lorriren.model.data.User;

import java.util.Comparator;

public final class AlbumComparators {
    public static Comparator<User> albumComparator = new AlbumComparator();
}
