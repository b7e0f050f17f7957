/*
 * Button callback for the delete-stream dialog; its negative handler is empty, so a subscriber
 * waiting for a result gets neither a value nor completion when the user cancels.
 */
package lorriren.util.rx.dialog;

import rx.Subscriber;

import com.afollestad.materialdialogs.MaterialDialog;

class DeleteStreamCallback extends MaterialDialog.ButtonCallback {
  final DeleteStreamAction owner;
  final Subscriber subscriber;

  DeleteStreamCallback(DeleteStreamAction owner, Subscriber subscriber) {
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

  @Override
  public void onNegative(MaterialDialog dialog) {
  }
}
