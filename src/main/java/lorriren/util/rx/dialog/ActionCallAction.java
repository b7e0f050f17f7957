package lorriren.util.rx.dialog;

import c.OnSubscribe;
import c.Subscriber;
import c.c.Action0;

final class ActionCallAction implements OnSubscribe<Void> {
  final Action0 action;

  ActionCallAction(Action0 action) {
    this.action = action;
  }

  @Override
  public void call(Subscriber<? super Void> voidSubscriber) {
    emitVoid(voidSubscriber);
  }

  /**
   * action runs first, then a single null is emitted, since Void has no other value.
   */
  public void emitVoid(Subscriber<? super Void> subscriber) {
    if (!subscriber.d()) {
      action.call();
      subscriber.onNext(null);
      subscriber.f_();
    }
  }
}
