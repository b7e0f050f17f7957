package lorriren.util;

/**
 * Predicate for FilterChain; the chain sets mode when the filter is added.
 */
public abstract class Filter<T> {
    // How this filter's result combines with the previous ones: 1 = and, 2 = or
    int mode = 0;

    public abstract boolean accept(T bean);
}
