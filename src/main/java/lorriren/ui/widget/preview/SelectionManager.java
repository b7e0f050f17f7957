package lorriren.ui.widget.preview;

import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keyed by MediaKey, so selecting the same media twice keeps one entry.
 */
public class SelectionManager {

    private Map<MediaKey, Media> selected;
    private c.h.e<Integer, Integer> countSubject;

    public SelectionManager() {
        selected = new HashMap<>();
        countSubject = c.h.c_2.h();
    }

    public void replaceAll(Collection<Media> items) {
        selected.clear();
        for (Media item : items) {
            selected.put(item.getKey(), item);
        }
        // Each change passes the new count to countSubject, even when nothing changed, such as
        // deselecting an unselected item.
        countSubject.a(getCount());
    }

    public void select(Media item) {
        selected.put(item.getKey(), item);
        countSubject.a(getCount());
    }

    public void deselect(Media item) {
        selected.remove(item.getKey());
        countSubject.a(getCount());
    }

    public int getCount() {
        return selected.size();
    }

    public Set<MediaKey> getSelectedKeys() {
        // This is the map's live key set. Removing from it deselects without any count being
        // passed on.
        return selected.keySet();
    }

    public c.a_2<Integer> getCountEvents() {
        return countSubject.c();
    }

    public boolean isSelected(Media item) {
        return selected.containsKey(item.getKey());
    }
}
