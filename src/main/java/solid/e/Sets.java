/*
 * Builds a mutable HashSet from the varargs, so duplicate values collapse into one entry.
 */
package solid.e;

import java.util.HashSet;
import java.util.Set;

public final class Sets {
    public static <T> Set<T> newHashSet(T... objs) {
        Set<T> set = new HashSet<>();
        for (T o : objs) {
            set.add(o);
        }
        return set;
    }
}
