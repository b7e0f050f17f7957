package lorriren.opengl.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * An ordered set of media items with a selection. Viewers listen for content changes.
 */
public abstract class MediaSet extends MediaObject {

    public interface ContentListener {
        void onContentDirty();
    }

    private final Set<ContentListener> listeners =
            Collections.newSetFromMap(new WeakHashMap<ContentListener, Boolean>());

    public MediaSet(MediaPath path, long version) {
        super(path, version);
    }

    public int getMediaItemCount() {
        return 0;
    }

    public int getTotalMediaItemCount() {
        return getMediaItemCount();
    }

    /**
     * Items from start up to, not including, end. A set without items of its own returns an
     * empty list.
     */
    public ArrayList<MediaObject> getMediaItem(int start, int end) {
        return new ArrayList<>();
    }

    public abstract boolean isSelected(MediaObject item);

    public abstract void setSelected(MediaObject item, int index, boolean checked);

    public void addContentListener(ContentListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeContentListener(ContentListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Bumps the data version and tells every listener that the items changed.
     */
    public void notifyDataChanged() {
        dataVersion = nextVersionNumber();
        ArrayList<ContentListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (ContentListener listener : copy) {
            listener.onContentDirty();
        }
    }
}
