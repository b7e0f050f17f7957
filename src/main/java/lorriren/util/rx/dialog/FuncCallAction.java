/*
 * Wraps a Func0 as an Observable source: each subscription, unless already unsubscribed, calls the
 * function once, emits its result and completes.
 */
package lorriren.util.rx.dialog;

import rx.Observable.OnSubscribe;
import rx.Subscriber;
import rx.functions.Func0;

final class FuncCallAction<T> implements OnSubscribe<T> {
  final Func0<T> func;

  FuncCallAction(Func0<T> func) {
    this.func = func;
  }

  @Override
  public void call(Subscriber<? super T> subscriber) {
    emitResult(subscriber);
  }

  public void emitResult(Subscriber<? super T> subscriber) {
    if (!subscriber.isUnsubscribed()) {
      subscriber.onNext(func.call());
      subscriber.onCompleted();
    }
  }
}
