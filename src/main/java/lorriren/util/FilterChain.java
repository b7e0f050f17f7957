/*
 * Filters a collection in place, running every registered filter on each item and folding the
 * results left to right.
 */
package lorriren.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class FilterChain<T> {
    public List<Filter<T>> filters = new ArrayList<Filter<T>>();

    /**
     * The first filter seeds the result and later ones combine by mode (1 and, 2 or) with no
     * precedence, so A, B, C means (A op B) op C. An empty chain keeps everything, and
     * Iterator.remove must be supported.
     */
    public void applyFilters(Collection<T> numbers) {
        Iterator<T> itr = numbers.iterator();
        while (itr.hasNext()) {
            T item = itr.next();
            boolean ok = true;
            for (int i = 0; i < filters.size(); ++i) {
                boolean test = filters.get(i).accept(item);
                if (i == 0) {
                    ok = test;
                } else if (filters.get(i).mode == 1) {
                    ok = ok && test;
                } else if (filters.get(i).mode == 2) {
                    ok = ok || test;
                }
            }
            if (!ok) {
                itr.remove();
            }
        }
    }

    /**
     * Null is ignored, and every added filter is set to mode 2, so these filters combine with or.
     */
    public FilterChain<T> addFilter(Filter filter) {
        if (filter != null) {
            filter.mode = 2;
            filters.add(filter);
        }
        return this;
    }
}
