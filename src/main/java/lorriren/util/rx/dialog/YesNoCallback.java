package lorriren.util.rx.dialog;

import rx.Subscriber;

import com.afollestad.materialdialogs.MaterialDialog;

class YesNoCallback extends MaterialDialog.ButtonCallback {
  final InitRetryAction owner;
  final Subscriber subscriber;

  YesNoCallback(InitRetryAction owner, Subscriber subscriber) {
    this.owner = owner;
    this.subscriber = subscriber;
  }

  /**
   * b emits true and c emits false; either way the subscriber gets one Boolean, then onCompleted.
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
