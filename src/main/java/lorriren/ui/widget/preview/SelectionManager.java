/*
 * Tracks the selected media keyed by MediaKey, so each item counts once however often it is
 * selected, and publishes the new count after every change.
 */
package lorriren.ui.widget.preview;

import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SelectionManager {

    private Map<MediaKey, Media> selected;
    private rx.subjects.Subject<Integer, Integer> countSubject;

    public SelectionManager() {
        selected = new HashMap<>();
        countSubject = rx.subjects.PublishSubject.create();
    }

    public void replaceAll(Collection<Media> items) {
        selected.clear();
        for (Media item : items) {
            selected.put(item.getKey(), item);
        }
        // One count event for the whole replacement, even when the set is unchanged.
        countSubject.onNext(getCount());
    }

    public void select(Media item) {
        selected.put(item.getKey(), item);
        countSubject.onNext(getCount());
    }

    public void deselect(Media item) {
        selected.remove(item.getKey());
        countSubject.onNext(getCount());
    }

    public int getCount() {
        return selected.size();
    }

    public Set<MediaKey> getSelectedKeys() {
        // Returns the map's live key view, so it reflects later selection changes.
        return selected.keySet();
    }

    public rx.Observable<Integer> getCountEvents() {
        return countSubject.asObservable();
    }

    public boolean isSelected(Media item) {
        // Membership is by key, so a different Media object with the same key counts as selected.
        return selected.containsKey(item.getKey());
    }
}
