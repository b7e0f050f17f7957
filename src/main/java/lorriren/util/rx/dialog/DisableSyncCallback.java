package lorriren.util.rx.dialog;

import rx.Subscriber;

import com.afollestad.materialdialogs.MaterialDialog;

class DisableSyncCallback extends MaterialDialog.ButtonCallback {
  final DisableSyncAction owner;
  final Subscriber subscriber;

  DisableSyncCallback(DisableSyncAction owner, Subscriber subscriber) {
    this.owner = owner;
    this.subscriber = subscriber;
  }

  /**
   * true for b, false for c, each followed by onCompleted, so the subscriber sees exactly one value.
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
