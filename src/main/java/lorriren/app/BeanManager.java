/*
 * Keeps a registry of StreamCallback beans keyed by name. It calls onSuccess when a bean is added
 * and onFailure when one is removed, and publishes each change as a BeanEvent. Every registry
 * method is synchronized on the manager.
 */
package lorriren.app;

import android.support.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

import solid.e.Logger;

public final class BeanManager {
  private static final String TAG = BeanManager.class.getSimpleName();

  /**
   * The LinkedHashMap keeps beans in insertion order.
   */
  private Map<String, StreamCallback> beans = new LinkedHashMap<>(64);
  private rx.subjects.PublishSubject<BeanEvent> beanEvents;

  public BeanManager() {
    beanEvents = rx.subjects.PublishSubject.create();
  }

  public synchronized void addBean(@NonNull String name, @NonNull StreamCallback b) {
    if (Logger.isEnabled()) {
      Logger.info(TAG, "add bean: " + b.getClass().getSimpleName());
    }
    if (beans.containsKey(name)) {
      throw new IllegalStateException("bean " + name + " exist");
    }
    beans.put(name, b);
    // The bean is stored before onSuccess runs, so code in onSuccess on the same thread can
    // already look it up by name.
    b.onSuccess();
    // type 1: bean added
    beanEvents.onNext(new BeanEvent(name, 1, b));
  }

  @NonNull
  public synchronized <T extends StreamCallback> T getBean(@NonNull String name) {
    StreamCallback bean = beans.get(name);
    if (bean == null) {
      throw new IllegalStateException("bean " + name + " not exist");
    }
    return (T) bean;
  }

  /**
   * Lenient lookup: returns null for an unknown name instead of throwing.
   */
  public synchronized <T> T findBean(@NonNull String name) {
    StreamCallback bean = beans.get(name);
    //noinspection unchecked
    return (T) bean;
  }

  public synchronized void removeBean(@NonNull String name) {
    StreamCallback bean = beans.remove(name);
    if (bean == null) {
      throw new IllegalStateException("bean " + name + " not exist");
    }
    if (Logger.isEnabled()) {
      Logger.info(TAG, "remove bean: " + bean.getClass().getSimpleName());
    }
    bean.onFailure();
    // type 2: bean removed
    beanEvents.onNext(new BeanEvent(name, 2, bean));
  }
}
