package lorriren.selection;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class FlagHolder {
  /**
   * There is one static source shared by every caller of instance().
   */
  private static c.h.c_2<FlagHolder> INSTANCE_SOURCE = c.h.c_2.h();
  /**
   * This defaults to false, and this class only reads it.
   */
  private boolean enabled;

  public static Observable<FlagHolder> instance() {
    return INSTANCE_SOURCE.a(AndroidSchedulers.a());
  }

  public boolean isEnabled() {
    return enabled;
  }
}
