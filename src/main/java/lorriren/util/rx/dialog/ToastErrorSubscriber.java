/*
 * Subscriber base that overrides LoggingSubscriber so completion is silently ignored and each
 * error is shown as a long toast from ErrorMessages.getErrorMessage instead of being logged.
 */
package lorriren.util.rx.dialog;

import android.content.Context;

import lorriren.util.ErrorMessages;

import solid.e.ToastUtils;

public abstract class ToastErrorSubscriber<T> extends LoggingSubscriber<T> {
  private final Context context;

  public ToastErrorSubscriber(Context context) {
    this.context = context;
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
    ToastUtils.showLongToast(context, ErrorMessages.getErrorMessage(e));
  }
}
