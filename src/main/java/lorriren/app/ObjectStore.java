package lorriren.app;

import java.util.HashMap;
import java.util.Map;

/**
 * App bean "share_bucket". Hands objects from one screen to the next: a value put here is read
 * once by take, which removes it. Session values stay until removeSession.
 */
public final class ObjectStore extends BaseBean {

    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, Object> sessionValues = new HashMap<>();

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    /**
     * Returns null when nothing was put under the key since the last take.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T take(String key) {
        return (T) values.remove(key);
    }

    public synchronized void putSession(String key, Object value) {
        sessionValues.put(key, value);
    }

    public synchronized Object getSession(String key) {
        return sessionValues.get(key);
    }

    public synchronized void removeSession(String key) {
        sessionValues.remove(key);
    }

    @Override
    public synchronized void onFailure() {
        values.clear();
        sessionValues.clear();
    }
}
