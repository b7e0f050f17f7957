/*
 * Holds a static PublishSubject of SelectionHolder values. instance() delivers them on the Android
 * main thread, and only those pushed after subscribing.
 */
package lorriren.selection;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public final class SelectionHolder {
  private static rx.subjects.PublishSubject<SelectionHolder> INSTANCE_SOURCE = rx.subjects.PublishSubject.create();

  public static Observable<SelectionHolder> instance() {
    return INSTANCE_SOURCE.observeOn(AndroidSchedulers.mainThread());
  }
}
