/*
 * Base subscriber that swallows terminal events: completion is only debug-logged, and errors are
 * printed and logged rather than rethrown. Subclasses supply onNext.
 */
package lorriren.util.rx.dialog;

import rx.Subscriber;

import solid.e.Logger;

public abstract class LoggingSubscriber<T> extends Subscriber<T> {
  @Override
  public void onCompleted() {
    if (Logger.isDebugEnabled()) {
      Logger.debug("Subscriber", "ignore completion");
    }
  }

  @Override
  public void onError(Throwable e) {
    e.printStackTrace();
    Logger.error("Subscriber", "ignore error: " + e.toString());
  }
}
