/*
 * Static helpers for RxJava. fromCallable and fromAction wrap a Func0 or Action0 in an Observable
 * through FuncCallAction and ActionCallAction. refreshScheduler runs work on a single-threaded
 * executor, and ioScheduler returns RxJava's shared I/O scheduler.
 */
package lorriren.util.rx.dialog;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Func0;
import rx.internal.util.RxThreadFactory;
import rx.schedulers.Schedulers;

public final class RxHelper {
  /**
   * Each executor has a single thread, so work on refreshScheduler runs one task at a time in
   * submission order.
   */
  private static Executor refreshExecutor = Executors.newSingleThreadExecutor(new RxThreadFactory("EP-Refresh-Worker-"));
  private static Executor updatesExecutor = Executors.newSingleThreadExecutor(new RxThreadFactory("EP-Updates-Worker-"));
  private static Executor importsExecutor = Executors.newSingleThreadExecutor(new RxThreadFactory("EP-Imports-Worker-"));

  public static <T> Observable<T> fromCallable(Func0<T> func) {
    return Observable.create(new FuncCallAction<T>(func));
  }

  public static Observable<Void> fromAction(Action0 action) {
    return Observable.create(new ActionCallAction(action));
  }

  public static Scheduler refreshScheduler() {
    // Every call wraps the same executor, so all schedulers returned here share one worker thread.
    return Schedulers.from(refreshExecutor);
  }

  public static Scheduler ioScheduler() {
    return Schedulers.io();
  }

  public static <T> Subscriber<T> newSubscriber() {
    return new IgnoreErrorSubscriber<T>();
  }
}
