/*
 * Media set backing a GL grid of items of type T. It keeps the item list, creates one GL item per
 * media key on demand and caches it, and tracks which GL items are selected. Keys restored before
 * their GL item exists wait in pendingKeys and join the selection when getMediaItem first builds
 * that item. After each selection change, a focus index and key point at the nearest unselected
 * item.
 */
package lorriren.ui.select.gl;

import android.content.Context;

import lorriren.model.cache.PhotoCache;
import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;
import lorriren.opengl.data.MediaObject;
import lorriren.opengl.data.MediaSet;
import lorriren.opengl.data.MediaPath;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ImageGridSource<T extends Media> extends MediaSet {
    private List<T> items = new ArrayList<>();
    private HashSet<MediaObject> selected = new HashSet<>();
    private HashMap<MediaKey, MediaObject> viewsByKey = new HashMap<>();
    /**
     * Emits the selected count after setSelected; the other selection changes do not emit.
     */
    public rx.subjects.PublishSubject<Integer> selectionCount = rx.subjects.PublishSubject.create();
    private Set<MediaKey> pendingKeys = new HashSet<>();
    private MediaKey focusKey;
    private PhotoCache mediaStore;
    private int focusIndex = -1;

    public ImageGridSource(String path, long setVersion, Context ctx) {
        super(MediaPath.fromString(path), setVersion);
        mediaStore = new PhotoCache(ctx);
    }

    @Override
    public long getDataVersion() {
        return 0;
    }

    /**
     * Replaces the list and drops the cached views under a class-wide lock; the selected set is
     * kept as it is.
     */
    public void setItems(List<T> items) {
        synchronized (ImageGridSource.class) {
            this.items.clear();
            this.items.addAll(items);
            viewsByKey.clear();
        }
    }

    @Override
    public int getMediaItemCount() {
        return items.size();
    }

    @Override
    public int getTotalMediaItemCount() {
        return items.size();
    }

    /**
     * Returns views from start up to end, clamped to the list size; with 10 items, start 8 and end
     * 20 yield items 8 and 9. Each new view is cached by its key, and a pending key moves into the
     * selection once its view exists.
     */
    @Override
    public ArrayList<MediaObject> getMediaItem(int start, int end) {
        super.getMediaItem(start, end);
        ArrayList<MediaObject> result = new ArrayList<>();
        if (start <= getTotalMediaItemCount()) {
            for (int i = start; i < Math.min(end, getTotalMediaItemCount()); i++) {
                MediaObject item;
                if (viewsByKey.containsKey(items.get(i).getKey())) {
                    item = viewsByKey.get(items.get(i).getKey());
                    result.add(item);
                } else {
                    item = GlImageItem.obtain(items.get(i), mediaStore);
                    result.add(item);
                    viewsByKey.put(items.get(i).getKey(), item);
                }
                if (result.size() > 0 && pendingKeys.contains(items.get(i).getKey())) {
                    selected.add(item);
                    pendingKeys.remove(items.get(i).getKey());
                }
            }
        }
        return result;
    }

    /**
     * Releases the resource of every cached view, then this set's own resource when there is one.
     */
    public void releaseAll() {
        for (MediaKey key : viewsByKey.keySet()) {
            MediaObject view = viewsByKey.get(key);
            view.getResource().release();
        }
        if (resource != null) {
            resource.release();
        }
    }

    public T getItem(int index) {
        if (index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    /**
     * Returns null when the index is past the end; otherwise the cached view, or a newly created
     * view that is then cached.
     */
    public MediaObject getView(int index) {
        MediaObject asd = null;
        if (index < items.size()) {
            MediaKey key = items.get(index).getKey();
            if (viewsByKey.containsKey(key)) {
                return viewsByKey.get(key);
            }
            asd = GlImageItem.obtain(items.get(index), mediaStore);
            viewsByKey.put(key, asd);
        }
        return asd;
    }

    @Override
    public boolean isSelected(MediaObject item) {
        return selected.contains(item);
    }

    @Override
    public void setSelected(MediaObject item, int index, boolean checked) {
        if (checked) {
            selected.add(item);
        } else if (selected.contains(item)) {
            selected.remove(item);
        }
        moveFocusFrom(index);
        focusKey = getItem(focusIndex).getKey();
        selectionCount.onNext(selected.size());
    }

    /**
     * Adds the view at index, creating it if needed, and moves focus as setSelected does but
     * without publishing the count.
     */
    public void selectAt(int index) {
        selected.add(getView(index));
        moveFocusFrom(index);
        T x = getItem(focusIndex);
        if (x != null) {
            focusKey = x.getKey();
        }
    }

    /**
     * Scans forward from startIndex for the first unselected view, then backward, and falls back
     * to 0 when every item is selected. Example: with 5 items and items 2, 3 and 4 selected, a
     * start at 2 finds nothing going forward and stops at 1 going back. Each scan calls getView,
     * so it creates views as it goes.
     */
    private void moveFocusFrom(int startIndex) {
        if (startIndex < 0 && startIndex >= getMediaItemCount()) {
            return;
        }
        for (int i = startIndex; i < getMediaItemCount(); i++) {
            if (!selected.contains(getView(i))) {
                focusIndex = i;
                return;
            }
        }
        for (int i = startIndex; i >= 0; i--) {
            if (!selected.contains(getView(i))) {
                focusIndex = i;
                return;
            }
        }
        focusIndex = 0;
    }

    /**
     * Resets the selection to the given keys: keys with a cached view are selected at once, and
     * the rest stay pending. Focus is placed from only the first key the set yields, matched by
     * hashCode; if that key is not in the list, focus is left unchanged.
     */
    public void restoreKeys(Set<MediaKey> mediaKey) {
        selected.clear();
        pendingKeys.clear();
        pendingKeys.addAll(mediaKey);
        Iterator<MediaKey> pending = pendingKeys.iterator();
        while (pending.hasNext()) {
            MediaKey key = pending.next();
            if (viewsByKey.get(key) != null) {
                selected.add(viewsByKey.get(key));
                pending.remove();
            }
        }
        for (MediaKey key : mediaKey) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getKey().hashCode() == key.hashCode()) {
                    moveFocusFrom(i);
                    focusKey = getItem(focusIndex).getKey();
                    return;
                }
            }
            return;
        }
    }

    /**
     * Unlike restoreKeys, looks up each key's view directly with no pending step, then moves focus
     * from fromIndex.
     */
    public void restoreAt(Set<MediaKey> keys, int fromIndex) {
        selected.clear();
        for (MediaKey key : keys) {
            selected.add(viewsByKey.get(key));
        }
        moveFocusFrom(fromIndex);
        focusKey = getItem(focusIndex).getKey();
    }

    /**
     * Combines the keys of selected views with the keys still pending, and drops pending entries
     * already covered by a selected view.
     */
    public Set<MediaKey> selectedKeys() {
        Set<MediaKey> selectedItem = new HashSet<>();
        for (MediaObject item : selected) {
            if (item instanceof GlMediaItem) {
                if (pendingKeys.contains(((GlMediaItem) item).media.getKey())) {
                    pendingKeys.remove(((GlMediaItem) item).media.getKey());
                }
                selectedItem.add(((GlMediaItem) item).media.getKey());
            }
        }
        selectedItem.addAll(pendingKeys);
        return selectedItem;
    }

    /**
     * Returns only items whose view has been created; pending keys are not included.
     */
    public Collection<T> selectedItems() {
        List<T> items = new ArrayList<>();
        for (MediaObject item : selected) {
            if (item instanceof GlMediaItem) {
                items.add((T) ((GlMediaItem) item).media);
            }
        }
        return items;
    }

    public MediaKey getFocusKey() {
        return this.focusKey;
    }

    public void clearFocus() {
        this.focusKey = null;
    }

    public int selectedCount() {
        return selected.size();
    }
}
