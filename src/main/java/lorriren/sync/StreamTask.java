/*
 * Queue entry for one stream refresh; equality and hash use only streamId, while ordering uses
 * priority and then time.
 */
package lorriren.sync;

import android.support.annotation.NonNull;

import solid.e.MathUtils;

class StreamTask implements Comparable {
    @Override
    public int compareTo(@NonNull Object obj) {
        return compareByPriorityAndTime((StreamTask) obj);
    }

    public StreamTask(long streamId, int priority, long time) {
        this.streamId = streamId;
        this.priority = priority;
        this.time = time;
    }

    public long streamId;
    public int priority;
    public long time;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StreamTask that = (StreamTask) o;

        return streamId == that.streamId;
    }

    @Override
    public int hashCode() {
        return (int) (streamId ^ (streamId >>> 32));
    }

    public int compareByPriorityAndTime(@NonNull StreamTask that) {
        if (that.priority == this.priority) {
            // Ties on priority fall back to time, with the operands swapped in the same way as the
            // priority branch.
            return MathUtils.compare(that.time, this.time);
        } else {
            // Higher priority sorts first: with this at 5 and that at 2 the result is -3, so this
            // is the smaller element and a priority queue hands it out earlier.
            return that.priority - this.priority;
        }
    }
}
