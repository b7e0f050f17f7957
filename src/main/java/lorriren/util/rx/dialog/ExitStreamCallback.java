/*
 * Delivers the exit-stream confirmation; because only onPositive is overridden, subscribers should
 * not wait for a false value.
 */
package lorriren.util.rx.dialog;

import rx.Subscriber;

import com.afollestad.materialdialogs.MaterialDialog;

class ExitStreamCallback extends MaterialDialog.ButtonCallback {
  final ExitStreamAction owner;
  final Subscriber subscriber;

  ExitStreamCallback(ExitStreamAction owner, Subscriber subscriber) {
    this.owner = owner;
    this.subscriber = subscriber;
  }

  /**
   * Emits a single true, then onCompleted.
   */
  @Override
  public void onPositive(MaterialDialog dialog) {
    this.subscriber.onNext(Boolean.valueOf(true));
    this.subscriber.onCompleted();
  }
}
