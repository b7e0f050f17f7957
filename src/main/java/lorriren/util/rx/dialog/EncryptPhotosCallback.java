package lorriren.util.rx.dialog;

import c.Subscriber;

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

  /**
   * Emits the list copied when the dialog was built, so it matches the count shown in the title.
   */
  @Override
  public void b(MaterialDialog dialog) {
    this.subscriber.onNext(this.items);
    this.subscriber.f_();
  }

  @Override
  public void c(MaterialDialog dialog) {
  }
}
