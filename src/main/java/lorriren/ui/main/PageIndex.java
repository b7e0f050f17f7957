/*
 * Maps page numbers to stream strings in ascending key order, plus two counters, so the lowest
 * page can be peeked.
 */
package lorriren.ui.main;

import android.support.v4.util.Pair;

import java.util.TreeMap;

class PageIndex {
    public int loadedCount = 0;
    public int pendingCount = 0;
    public TreeMap<Integer, String> pages = new TreeMap<>();

    /**
     * A page number already present has its stream replaced.
     */
    public void addPage(int page, String stream) {
        pages.put(page, stream);
    }

    public void removePage(int page) {
        if (pages.containsKey(page)) {
            pages.remove(page);
        }
    }

    /**
     * Returns the lowest page and its stream without removing it, or null when the map is empty.
     */
    public Pair<Integer, String> peekFirst() {
        if (pages.size() > 0 && pages.firstKey() != null) {
            return new Pair<>(pages.firstKey(), pages.get(pages.firstKey()));
        }

        return null;
    }

}
