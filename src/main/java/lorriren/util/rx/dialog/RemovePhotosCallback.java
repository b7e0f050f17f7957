package lorriren.util.rx.dialog;

import rx.Subscriber;

import com.afollestad.materialdialogs.MaterialDialog;

class RemovePhotosCallback extends MaterialDialog.ButtonCallback {
  final RemovePhotosAction owner;
  final Subscriber subscriber;

  RemovePhotosCallback(RemovePhotosAction owner, Subscriber subscriber) {
    this.owner = owner;
    this.subscriber = subscriber;
  }

  /**
   * Emits the same collection object the action was built with, not a copy, then onCompleted.
   */
  @Override
  public void onPositive(MaterialDialog dialog) {
    this.subscriber.onNext(owner.items);
    this.subscriber.onCompleted();
  }

  @Override
  public void onNegative(MaterialDialog dialog) {
  }
}
