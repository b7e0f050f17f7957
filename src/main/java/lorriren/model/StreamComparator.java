/*
 * Orders streams for listing: pinned streams come before unpinned ones, and streams with the same
 * pin state are ordered by the reverse of MathUtils.compare on dateOrdered.
 */
package lorriren.model;

import lorriren.model.data.Stream;

import solid.e.MathUtils;

import java.util.Comparator;

class StreamComparator implements Comparator {
    final StreamManager manager;
    StreamComparator(StreamManager owner) {
        manager = owner;
    }
    @Override
    public int compare(Object obj1, Object obj2){
        return compareStreams((Stream) obj1, (Stream) obj2);
    }

    public int compareStreams(Stream o1, Stream o2) {
        if (o1.pin != o2.pin) {
            return o1.pin ? -1 : 1;
        }

        return -MathUtils.compare(o1.dateOrdered, o2.dateOrdered);
    }
}
