/*
 * Subscriber base that holds its Context only through a WeakReference, so it does not keep the
 * context from being garbage-collected. Errors are toasted through ErrorMessages while the context
 * still exists and are dropped otherwise; completion is only debug-logged.
 */
package lorriren.util.rx.dialog;

import android.content.Context;

import lorriren.util.ErrorMessages;

import java.lang.ref.WeakReference;

import solid.e.Logger;
import solid.e.ToastUtils;

public abstract class WeakToastSubscriber<T> extends LoggingSubscriber<T> {
  private WeakReference<Context> contextRef;

  public WeakToastSubscriber(Context context) {
    this.contextRef = new WeakReference<>(context);
  }

  @Override
  public void onCompleted() {
    if (Logger.isDebugEnabled()) {
      Logger.debug("Subscriber", "ignore completion");
    }
  }

  @Override
  public void onError(Throwable e) {
    if (this.contextRef.get() != null) {
      ToastUtils.showLongToast(this.contextRef.get(), ErrorMessages.getErrorMessage(e));
    }
  }
}
