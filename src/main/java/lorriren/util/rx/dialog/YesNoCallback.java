package lorriren.util.rx.dialog;

import c.Subscriber;

import com.afollestad.materialdialogs.MaterialDialog;

class YesNoCallback extends MaterialDialog.ButtonCallback {
  final InitRetryAction owner;
  final Subscriber subscriber;

  YesNoCallback(InitRetryAction owner, Subscriber subscriber) {
    this.owner = owner;
    this.subscriber = subscriber;
  }

  /**
   * b emits true and c emits false; either way the subscriber gets one Boolean, then f_.
   */
  @Override
  public void b(MaterialDialog dialog) {
    this.subscriber.onNext(Boolean.valueOf(true));
    this.subscriber.f_();
  }

  @Override
  public void c(MaterialDialog dialog) {
    this.subscriber.onNext(Boolean.valueOf(false));
    this.subscriber.f_();
  }
}
