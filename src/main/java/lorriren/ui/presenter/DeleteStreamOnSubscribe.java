/*
 * Removes the contact with the given id through the remote api when subscribed, then emits a
 * single null and completes. UserPresenter.deleteStream runs it on the io scheduler.
 */
package lorriren.ui.presenter;

class DeleteStreamOnSubscribe implements rx.Observable.OnSubscribe<Void> {

  final UserPresenter presenter;
  final long streamId;

  DeleteStreamOnSubscribe(UserPresenter presenter, long streamId) {
    this.presenter = presenter;
    this.streamId = streamId;
  }

  @Override
  public void call(rx.Subscriber<? super Void> subscriber) {
    emitDelete(subscriber);
  }

  public void emitDelete(rx.Subscriber<? super Void> subscriber) {
    // An exception from deleteContact leaves this method before either subscriber call.
    presenter.api.deleteContact(streamId);
    subscriber.onNext(null);
    subscriber.onCompleted();
  }
}
