/*
 * Immutable pair of long bounds; nothing checks that start is not above end.
 */
package lorriren.model.data;

public final class LongRange {
    public final long start;
    public final long end;

    public LongRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
