package lorriren.util.rx.dialog;

import c.Subscriber;

import com.afollestad.materialdialogs.MaterialDialog;

class InviteDialogCallback extends MaterialDialog.ButtonCallback {
  final InviteDialogAction owner;
  final Subscriber subscriber;

  InviteDialogCallback(InviteDialogAction owner, Subscriber subscriber) {
    this.owner = owner;
    this.subscriber = subscriber;
  }

  @Override
  public void b(MaterialDialog dialog) {
    this.subscriber.onNext(Boolean.valueOf(true));
    this.subscriber.f_();
  }

  /**
   * Unlike b, this path dismisses the dialog itself before emitting false.
   */
  @Override
  public void c(MaterialDialog dialog) {
    dialog.dismiss();
    this.subscriber.onNext(Boolean.valueOf(false));
    this.subscriber.f_();
  }
}
