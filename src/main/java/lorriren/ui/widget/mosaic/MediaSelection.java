/*
 * Flat selection of media keyed by MediaKey, with the count pushed to a BehaviorSubject after each
 * change. setItems replaces the whole selection, while select, deselect and toggle each change one
 * item; each key maps to the latest Media passed for it.
 */
package lorriren.ui.widget.mosaic;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;

public class MediaSelection {

    private Map<MediaKey, Media> selectedItems = new HashMap<>();
    /**
     * Starts at 0 and replays the latest count to new subscribers.
     */
    private rx.subjects.Subject<Integer, Integer> countHolder = rx.subjects.BehaviorSubject.create(0);

    /**
     * A null collection clears the selection. Items with the same key collapse, so three items
     * sharing one key count as one.
     */
    public void setItems(Collection<? extends Media> items) {
        selectedItems.clear();
        if (items != null) {
            for (Media item : items) {
                selectedItems.put(item.getKey(), item);
            }
        }
        countHolder.onNext(getCount());
    }

    public Set<MediaKey> getSelectedKeys() {
        // Live view: later changes show through it, and removals from it deselect those items.
        return selectedItems.keySet();
    }

    public boolean isSelected(Media item) {
        return selectedItems.containsKey(item.getKey());
    }

    public void select(Media item) {
        selectedItems.put(item.getKey(), item);
        countHolder.onNext(getCount());
    }

    public void deselect(Media item) {
        selectedItems.remove(item.getKey());
        countHolder.onNext(getCount());
    }

    public void toggle(Media item) {
        if (isSelected(item)) {
            deselect(item);
        } else {
            select(item);
        }
    }

    public int getCount() {
        return selectedItems.size();
    }

    public rx.Observable<Integer> getCountObservable() {
        return countHolder;
    }

}
