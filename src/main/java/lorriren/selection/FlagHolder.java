/*
 * Exposes a static PublishSubject of FlagHolder values observed on the main thread; subscribers
 * see only values pushed after they subscribe.
 */
package lorriren.selection;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class FlagHolder {
  private static rx.subjects.PublishSubject<FlagHolder> INSTANCE_SOURCE = rx.subjects.PublishSubject.create();
  /**
   * enabled starts as false, the Java default for a boolean field.
   */
  private boolean enabled;

  public static Observable<FlagHolder> instance() {
    return INSTANCE_SOURCE.observeOn(AndroidSchedulers.mainThread());
  }

  public boolean isEnabled() {
    return enabled;
  }
}
