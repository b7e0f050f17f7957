package lorriren.ui.presenter;

class ClearTitleOnSubscribe implements rx.Observable.OnSubscribe<Void> {

  final UserPresenter presenter;
  final long streamId;

  ClearTitleOnSubscribe(UserPresenter presenter, long streamId) {
    this.presenter = presenter;
    this.streamId = streamId;
  }

  @Override
  public void call(rx.Subscriber<? super Void> subscriber) {
    emitClearTitle(subscriber);
  }

  public void emitClearTitle(rx.Subscriber<? super Void> subscriber) {
    // The empty string resets the album title; exceptions from setStreamName leave this method
    // before either subscriber call.
    presenter.api.renameStream(streamId, "");
    subscriber.onNext(null);
    subscriber.onCompleted();
  }
}
