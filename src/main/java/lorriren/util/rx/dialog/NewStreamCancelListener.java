/*
 * Treats cancelling the new-stream dialog without a button the same as the cancel button: it emits
 * StreamResult code 0 with null data and completes.
 */
package lorriren.util.rx.dialog;

import android.content.DialogInterface;

import rx.Subscriber;

class NewStreamCancelListener implements DialogInterface.OnCancelListener {
  final NewStreamAction owner;
  final Subscriber subscriber;

  NewStreamCancelListener(NewStreamAction owner, Subscriber subscriber) {
    this.owner = owner;
    this.subscriber = subscriber;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    this.subscriber.onNext(new StreamResult(0, null));
    this.subscriber.onCompleted();
  }
}
