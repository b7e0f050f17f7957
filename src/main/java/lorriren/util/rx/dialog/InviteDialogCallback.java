/*
 * Maps the invite dialog's buttons to a Boolean result. Positive emits true; negative dismisses
 * the dialog explicitly and emits false. Both paths then complete the subscriber, so it gets
 * exactly one value per press.
 */
package lorriren.util.rx.dialog;

import rx.Subscriber;

import com.afollestad.materialdialogs.MaterialDialog;

class InviteDialogCallback extends MaterialDialog.ButtonCallback {
  final InviteDialogAction owner;
  final Subscriber subscriber;

  InviteDialogCallback(InviteDialogAction owner, Subscriber subscriber) {
    this.owner = owner;
    this.subscriber = subscriber;
  }

  @Override
  public void onPositive(MaterialDialog dialog) {
    this.subscriber.onNext(Boolean.valueOf(true));
    this.subscriber.onCompleted();
  }

  @Override
  public void onNegative(MaterialDialog dialog) {
    dialog.dismiss();
    this.subscriber.onNext(Boolean.valueOf(false));
    this.subscriber.onCompleted();
  }
}
