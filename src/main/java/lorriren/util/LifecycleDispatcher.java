/*
 * Drives Glide's Lifecycle by hand: pause, resume and destroy send onStop, onStart and onDestroy
 * to each registered listener. addListener replays the current state, so a listener added late
 * joins in step with the others.
 */
package lorriren.util;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class LifecycleDispatcher implements Lifecycle {
    /**
     * The weak-keyed set lets a listener drop out once nothing else references it.
     */
    private final Set<LifecycleListener> listeners =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>()));

    private boolean paused;
    private boolean destroyed;

    @Override
    public void addListener(LifecycleListener listener) {
        listeners.add(listener);

        // bring the new listener up to the current state
        if (destroyed) {
            listener.onDestroy();
        } else if (paused) {
            listener.onStop();
        } else {
            listener.onStart();
        }
    }

    @Override
    public void removeListener(LifecycleListener listener) {
    }

    public void pause() {
        paused = true;
        for (LifecycleListener listener : listeners) {
            listener.onStop();
        }
    }

    public void resume() {
        paused = false;
        for (LifecycleListener listener : listeners) {
            listener.onStart();
        }
    }

    public void destroy() {
        destroyed = true;
        for (LifecycleListener listener : listeners) {
            listener.onDestroy();
        }
    }
}
