package lorriren.selection;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public final class SelectionHolder {
  /**
   * There is one shared source for all callers. It is private, so only this class can feed it.
   */
  private static c.h.c_2<SelectionHolder> INSTANCE_SOURCE = c.h.c_2.h();

  public static Observable<SelectionHolder> instance() {
    return INSTANCE_SOURCE.a(AndroidSchedulers.a());
  }
}
