package lorriren.util.rx.dialog;

import rx.Subscriber;

import com.afollestad.materialdialogs.MaterialDialog;

class UserExistCallback extends MaterialDialog.ButtonCallback {
  final UserExistAction owner;
  final Subscriber subscriber;

  UserExistCallback(UserExistAction owner, Subscriber subscriber) {
    this.owner = owner;
    this.subscriber = subscriber;
  }

  /**
   * Each press yields one Boolean and then onCompleted: b maps to true, c to false.
   */
  @Override
  public void onPositive(MaterialDialog dialog) {
    this.subscriber.onNext(Boolean.valueOf(true));
    this.subscriber.onCompleted();
  }

  @Override
  public void onNegative(MaterialDialog dialog) {
    this.subscriber.onNext(Boolean.valueOf(false));
    this.subscriber.onCompleted();
  }
}
