package solid.e;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class CollectionUtils {
    /**
     * The list is a new ArrayList, so callers may change it.
     */
    @SafeVarargs
    public static <T> List<T> asList(T... items) {
        List<T> list = new ArrayList<>(items.length);
        Collections.addAll(list, items);
        return list;
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isCollectionEmpty(collection);
    }

    public static boolean isArrayEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Consecutive sublists of at most size items each; the last one may be shorter. For example, 250
     * ids with size 100 give lists of 100, 100 and 50.
     */
    public static <T> List<List<T>> partition(List<T> list, int size) {
        List<List<T>> partitions = new ArrayList<>();
        for (int start = 0; start < list.size(); start += size) {
            partitions.add(new ArrayList<>(list.subList(start, Math.min(start + size, list.size()))));
        }
        return partitions;
    }

    /**
     * A new list with the items of both lists, sorted by the comparator. Null lists count as empty.
     */
    public static <T> List<T> merge(List<T> first, List<T> second, Comparator<? super T> comparator) {
        List<T> merged = new ArrayList<>();
        if (first != null) {
            merged.addAll(first);
        }
        if (second != null) {
            merged.addAll(second);
        }
        Collections.sort(merged, comparator);
        return merged;
    }
}
