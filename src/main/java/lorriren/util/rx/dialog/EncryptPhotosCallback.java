/*
 * Finishes the encrypt-photos dialog: confirming emits the list built by EncryptPhotosAction and
 * then completes. The negative handler is empty, so cancelling leaves the subscriber without a
 * value or completion.
 */
package lorriren.util.rx.dialog;

import rx.Subscriber;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

class EncryptPhotosCallback extends MaterialDialog.ButtonCallback {
  final EncryptPhotosAction owner;
  final Subscriber subscriber;
  final List items;

  EncryptPhotosCallback(EncryptPhotosAction owner, Subscriber subscriber, List items) {
    this.owner = owner;
    this.subscriber = subscriber;
    this.items = items;
  }

  @Override
  public void onPositive(MaterialDialog dialog) {
    this.subscriber.onNext(this.items);
    this.subscriber.onCompleted();
  }

  @Override
  public void onNegative(MaterialDialog dialog) {
  }
}
