package lorriren.util.rx.dialog;

import c.OnSubscribe;
import c.Subscriber;
import c.c.Func0;

final class FuncCallAction<T> implements OnSubscribe<T> {
  final Func0<T> func;

  FuncCallAction(Func0<T> func) {
    this.func = func;
  }

  @Override
  public void call(Subscriber<? super T> subscriber) {
    emitResult(subscriber);
  }

  /**
   * func is invoked only while d() is false; an exception thrown by it is not caught here.
   */
  public void emitResult(Subscriber<? super T> subscriber) {
    if (!subscriber.d()) {
      subscriber.onNext(func.call());
      subscriber.f_();
    }
  }
}
