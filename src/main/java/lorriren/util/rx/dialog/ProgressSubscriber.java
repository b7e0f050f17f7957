/*
 * Subscriber that ties a ProgressDialog and toasts to an Observable's outcome. Callers configure
 * it with chained setters before subscribing. onNext forwards each value to an optional action.
 * onCompleted dismisses the dialog and shows an optional success toast, and onError runs an
 * optional action, dismisses the dialog, then toasts an error message.
 */
package lorriren.util.rx.dialog;

import android.app.ProgressDialog;
import android.content.Context;

import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;

import lorriren.util.ErrorMessages;

import solid.e.Logger;
import solid.e.ToastUtils;

public class ProgressSubscriber<T> extends Subscriber<T> {

  private static final String TAG = ProgressSubscriber.class.getSimpleName();
  private final ProgressDialog dialog;
  private final Context context;
  /**
   * No method in this class changes this flag, so completion dismisses the dialog.
   */
  private boolean dismissOnComplete = true;
  private String successMessage;
  private String errorMessage;
  private Action0 completeAction;
  private Action0 errorAction;
  private Action1<T> nextAction;

  public ProgressSubscriber(Context context, ProgressDialog dialog) {
    this.context = context;
    this.dialog = dialog;
  }

  public ProgressSubscriber<T> setSuccessMessage(int successMessage) {
    // Resource ids are resolved to strings immediately, so the context must be usable when the
    // setter is called, not just when events arrive.
    this.successMessage = context.getString(successMessage);
    return this;
  }

  public ProgressSubscriber<T> setErrorMessage(int errorMessage) {
    this.errorMessage = context.getString(errorMessage);
    return this;
  }

  public ProgressSubscriber<T> setCompleteAction(Action0 completeAction) {
    this.completeAction = completeAction;
    return this;
  }

  public ProgressSubscriber<T> setNextAction(Action1<T> nextAction) {
    this.nextAction = nextAction;
    return this;
  }

  public ProgressSubscriber<T> setErrorAction(Action0 errorAction) {
    this.errorAction = errorAction;
    return this;
  }

  @Override
  public void onCompleted() {
    if (Logger.isDebugEnabled()) {
      Logger.debug(TAG, "onCompleted ");
    }
    if (dismissOnComplete) {
      dialog.dismiss();
    }
    // The success toast appears only after setSuccessMessage was called, and only once on
    // completion, not for each value.
    if (successMessage != null) {
      ToastUtils.showLongToast(context, successMessage);
    }
    if (completeAction != null) {
      completeAction.call();
    }
  }

  @Override
  public void onError(Throwable e) {
    if (Logger.isDebugEnabled()) {
      Logger.debug(TAG, "onError " + e);
    }
    // The error action runs before the dialog is dismissed and before the toast is shown.
    if (errorAction != null) {
      errorAction.call();
    }
    // Dismissal is wrapped so that a failure while dismissing still lets the error toast appear;
    // onCompleted has no such guard.
    try {
      dialog.dismiss();
    } catch (Throwable t) {
      Logger.error(TAG, "dismiss dialog error: " + t);
    }
    // A configured error message goes to ErrorMessages.resolveErrorMessage together with the
    // throwable; without one, the text comes from the throwable alone.
    if (this.errorMessage != null) {
      ToastUtils.showLongToast(context, ErrorMessages.resolveErrorMessage(e, this.errorMessage));
    } else {
      ToastUtils.showLongToast(context, ErrorMessages.getErrorMessage(e));
    }
  }

  @Override
  public void onNext(T value) {
    if (Logger.isDebugEnabled()) {
      Logger.debug(TAG, "onNext " + value);
    }
    if (nextAction != null) {
      nextAction.call(value);
    }
  }
}
