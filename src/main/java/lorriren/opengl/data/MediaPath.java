package lorriren.opengl.data;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Interned name of a media object, such as "/data/stream" or "/d/12345". Empty segments are
 * dropped, so "/data/stream/" and "/data/stream" are the same path. A path remembers, weakly, the
 * object created under it, which lets screens reuse a live media set or item.
 */
public final class MediaPath {
    private static final HashMap<String, WeakReference<MediaPath>> PATHS = new HashMap<>();

    private final String name;
    private WeakReference<MediaObject> object;

    private MediaPath(String name) {
        this.name = name;
    }

    public static MediaPath fromString(String path) {
        StringBuilder name = new StringBuilder();
        for (String segment : path.split("/")) {
            if (segment.length() > 0) {
                name.append('/').append(segment);
            }
        }
        if (name.length() == 0) {
            name.append('/');
        }
        String key = name.toString();
        synchronized (PATHS) {
            WeakReference<MediaPath> ref = PATHS.get(key);
            MediaPath result = ref == null ? null : ref.get();
            if (result == null) {
                purge();
                result = new MediaPath(key);
                PATHS.put(key, new WeakReference<>(result));
            }
            return result;
        }
    }

    private static void purge() {
        Iterator<Map.Entry<String, WeakReference<MediaPath>>> it = PATHS.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getValue().get() == null) {
                it.remove();
            }
        }
    }

    /**
     * Returns the object created under this path, or null when there is none or it was collected.
     */
    public MediaObject getObject() {
        synchronized (PATHS) {
            return object == null ? null : object.get();
        }
    }

    void setObject(MediaObject mediaObject) {
        synchronized (PATHS) {
            object = new WeakReference<>(mediaObject);
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
