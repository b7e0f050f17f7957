/*
 * Holds a mutable pair of long values named start and end.
 */
package lorriren.model.cache;

public class LongRange {
	public long start;
	public long end;

	public LongRange(long start, long end) {
		this.start = start;
		this.end = end;
	}
}
