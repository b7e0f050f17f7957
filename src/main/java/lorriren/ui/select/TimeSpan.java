/*
 * Immutable start and end times with a flag saying whether the span repeats.
 */
package lorriren.ui.select;

public final class TimeSpan {

    public final long endTime;
    public final boolean repeat;
    public final long startTime;

    public TimeSpan(long startTime, long endTime, boolean repeat) {
        this.endTime = endTime;
        this.repeat = repeat;
        this.startTime = startTime;
    }
}
