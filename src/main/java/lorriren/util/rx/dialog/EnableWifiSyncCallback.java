/*
 * Reports the enable-Wi‑Fi-sync choice to the subscriber; only onPositive is overridden, so this
 * class emits nothing when the negative button is pressed.
 */
package lorriren.util.rx.dialog;

import rx.Subscriber;

import com.afollestad.materialdialogs.MaterialDialog;

class EnableWifiSyncCallback extends MaterialDialog.ButtonCallback {
  final EnableWifiSyncAction owner;
  final Subscriber subscriber;

  EnableWifiSyncCallback(EnableWifiSyncAction owner, Subscriber subscriber) {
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
}
