/*
 * Adapts an Action0 into an Observable source: on subscription, unless the subscriber has already
 * unsubscribed, it runs the action once, then emits a single null and completes.
 */
package lorriren.util.rx.dialog;

import rx.Observable.OnSubscribe;
import rx.Subscriber;
import rx.functions.Action0;

final class ActionCallAction implements OnSubscribe<Void> {
  final Action0 action;

  ActionCallAction(Action0 action) {
    this.action = action;
  }

  @Override
  public void call(Subscriber<? super Void> voidSubscriber) {
    emitVoid(voidSubscriber);
  }

  public void emitVoid(Subscriber<? super Void> subscriber) {
    if (!subscriber.isUnsubscribed()) {
      action.call();
      subscriber.onNext(null);
      subscriber.onCompleted();
    }
  }
}
