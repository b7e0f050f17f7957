/*
 * Tracks which media are selected across titled groups and which groups are marked as wholly
 * selected, and reports the selected count through an Rx stream. setGroups loads a group layout
 * and then re-applies the previous selection to it, so keys absent from the new groups are
 * dropped. Item calls and group calls keep two maps in step: selectedItems by key, and
 * selectedGroups for marked headers. Mutating calls push the new count, and selectAll and
 * clearSelection also fire their own signals.
 */
package lorriren.ui.widget.mosaic;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;
import lorriren.ui.section.Header;

public class GroupedMediaSelection {

    private Map<MediaKey, Media> selectedItems = new HashMap<>();
    /**
     * A BehaviorSubject seeded with 0, so each new subscriber gets the latest count at once.
     */
    private rx.subjects.Subject<Integer, Integer> countHolder = rx.subjects.BehaviorSubject.create(0);
    /**
     * Emits only from selectAll.
     */
    private rx.subjects.PublishSubject<Void> changeSignal;
    /**
     * Emits only from clearSelection; clear() updates the count without firing it.
     */
    private rx.subjects.PublishSubject<Void> clearSignal;

    /**
     * Maps each group header to its media, as given by the last setGroups call.
     */
    private Map<Header, List<Media>> itemsByGroup;
    /**
     * Marked groups, mapped to the same list objects held in itemsByGroup.
     */
    private Map<Header, List<Media>> selectedGroups;

    public GroupedMediaSelection() {
        changeSignal = rx.subjects.PublishSubject.create();
        clearSignal = rx.subjects.PublishSubject.create();
        itemsByGroup = new HashMap<>();
        selectedGroups = new HashMap<>();
    }

    /**
     * Replaces the group layout; when two sections share a header, the later section's media wins.
     */
    public void setGroups(List<MosaicSection> sections) {
        itemsByGroup.clear();
        for (MosaicSection section : sections) {
            itemsByGroup.put(section.title, section.media);
        }
        // The keys are copied first because restoreSelection clears selectedItems, whose keySet is
        // a live view. For example, old keys {a, b} with new groups holding only b leave just b
        // selected.
        Set<MediaKey> oldSelection = new HashSet<>(selectedItems.keySet());
        restoreSelection(oldSelection);
    }

    /**
     * Replaces the selection with the given keys, keeping only keys found in the current groups;
     * null just clears. An empty group has no unselected media, so it ends up marked.
     */
    public void restoreSelection(Set<MediaKey> selection) {
        selectedItems.clear();
        selectedGroups.clear();
        if (selection != null) {
            for (Header header : itemsByGroup.keySet()) {
                // a group counts as selected only when all of its media are
                boolean groupSelected = true;
                for (Media item : itemsByGroup.get(header)) {
                    if (selection.contains(item.getKey())) {
                        selectedItems.put(item.getKey(), item);
                    } else {
                        groupSelected = false;
                    }
                }
                if (groupSelected) {
                    selectedGroups.put(header, itemsByGroup.get(header));
                }
            }
        }
        countHolder.onNext(getCount());
    }

    /**
     * Like restoreSelection, but without clearing first, so earlier picks stay and no group is
     * unmarked. Only the given set decides marking: for a group [a, b] where a is already selected
     * and the set is {b}, the group stays unmarked.
     */
    public void addSelection(Set<MediaKey> selection) {
        if (selection != null) {
            for (Header header : itemsByGroup.keySet()) {
                boolean groupSelected = true;
                for (Media item : itemsByGroup.get(header)) {
                    if (selection.contains(item.getKey())) {
                        selectedItems.put(item.getKey(), item);
                    } else {
                        groupSelected = false;
                    }
                }
                if (groupSelected) {
                    selectedGroups.put(header, itemsByGroup.get(header));
                }
            }
        }
        countHolder.onNext(getCount());
    }

    public Set<MediaKey> getSelectedKeys() {
        // Live view of the map: later changes show through it, and removing a key from it
        // deselects that item.
        return selectedItems.keySet();
    }

    public Collection<Media> getSelectedItems() {
        return selectedItems.values();
    }

    public boolean isSelected(Media item) {
        return selectedItems.containsKey(item.getKey());
    }

    /**
     * Adds the item even when it belongs to no group; its group is marked once every member key is
     * selected.
     */
    public void select(Media item) {
        selectedItems.put(item.getKey(), item);
        // findGroup is a linear scan over all groups.
        Header header = findGroup(item);
        if (header != null) {
            boolean groupSelected = true;
            for (Media other : itemsByGroup.get(header)) {
                if (!selectedItems.containsKey(other.getKey())) {
                    groupSelected = false;
                    break;
                }
            }
            if (groupSelected) {
                selectedGroups.put(header, itemsByGroup.get(header));
            }
        }
        countHolder.onNext(getCount());
    }

    /**
     * Unmarks the item's group, because the group can no longer be whole; deselecting an item that
     * was never selected still pushes the count.
     */
    public void deselect(Media item) {
        selectedItems.remove(item.getKey());
        Header header = findGroup(item);
        if (header != null) {
            selectedGroups.remove(header);
        }
        countHolder.onNext(getCount());
    }


    public void toggle(Media item) {
        if (isSelected(item)) {
            deselect(item);
        } else {
            select(item);
        }
    }

    public boolean isGroupSelected(Header section) {
        return selectedGroups.containsKey(section);
    }

    /**
     * An unknown header is ignored, and no count is emitted for it.
     */
    public void selectGroup(Header section) {
        List<Media> list = itemsByGroup.get(section);
        if (list != null) {
            selectedGroups.put(section, list);
            for (Media item : list) {
                selectedItems.put(item.getKey(), item);
            }
            countHolder.onNext(getCount());
        }
    }

    public void deselectGroup(Header section) {
        List<Media> list = itemsByGroup.get(section);
        if (list != null) {
            selectedGroups.remove(section);
            for (Media item : list) {
                selectedItems.remove(item.getKey());
            }
            countHolder.onNext(getCount());
        }
    }

    public void toggleGroup(Header section) {
        if (isGroupSelected(section)) {
            deselectGroup(section);
        } else {
            selectGroup(section);
        }
    }

    /**
     * Rebuilds both maps from every group, so items selected outside any group are dropped.
     */
    public void selectAll() {
        selectedItems.clear();
        selectedGroups.clear();
        for (Map.Entry<Header, List<Media>> entry : itemsByGroup.entrySet()) {
            for (Media media : entry.getValue()) {
                selectedItems.put(media.getKey(), media);
            }
            selectedGroups.put(entry.getKey(), entry.getValue());
        }
        countHolder.onNext(getCount());
        changeSignal.onNext(null);
    }

    /**
     * Same as clearSelection, but without the clear signal.
     */
    public void clear() {
        selectedItems.clear();
        selectedGroups.clear();
        countHolder.onNext(getCount());
    }

    public void clearSelection() {
        selectedItems.clear();
        selectedGroups.clear();
        countHolder.onNext(getCount());
        clearSignal.onNext(null);
    }

    public int getCount() {
        return selectedItems.size();
    }

    public rx.Observable<Integer> getCountObservable() {
        return countHolder;
    }

    public rx.Observable<Void> getChangeSignal() {
        return changeSignal;
    }

    public rx.Observable<Void> getClearSignal() {
        return clearSignal;
    }

    /**
     * Compares the item's key against every group's media and returns the first matching header in
     * HashMap iteration order, or null when the item is in no group; cost grows with the total
     * number of media.
     */
    private Header findGroup(Media item) {
        for (Header section : itemsByGroup.keySet()) {
            for (Media media : itemsByGroup.get(section)) {
                if (media.getKey().equals(item.getKey())) {
                    return section;
                }
            }
        }
        return null;
    }

}
