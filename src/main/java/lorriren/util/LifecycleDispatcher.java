package lorriren.util;

import com.b.a.d.j;
import com.b.a.d.k;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Listeners are held by weak keys, so a listener no longer referenced anywhere else drops out of
 * the set without any explicit removal.
 */
public class LifecycleDispatcher implements j {
    private final Set<k> listeners =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<k, Boolean>()));

    private boolean paused;
    private boolean destroyed;

    @Override
    public void a(k listener) {
        listeners.add(listener);

        // bring the new listener up to the current state
        if (destroyed) {
            listener.f();
        } else if (paused) {
            listener.d();
        } else {
            listener.e();
        }
    }

    @Override
    public void b(k listener) {
    }

    public void pause() {
        paused = true;
        for (k listener : listeners) {
            listener.d();
        }
    }

    public void resume() {
        paused = false;
        for (k listener : listeners) {
            listener.e();
        }
    }

    public void destroy() {
        destroyed = true;
        for (k listener : listeners) {
            listener.f();
        }
    }
}
