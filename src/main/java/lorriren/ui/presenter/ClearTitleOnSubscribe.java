package lorriren.ui.presenter;

class ClearTitleOnSubscribe implements c.OnSubscribe<Void> {

  final UserPresenter presenter;
  final long streamId;

  ClearTitleOnSubscribe(UserPresenter presenter, long streamId) {
    this.presenter = presenter;
    this.streamId = streamId;
  }

  @Override
  public void call(c.Subscriber<? super Void> subscriber) {
    emitClearTitle(subscriber);
  }

  public void emitClearTitle(c.Subscriber<? super Void> subscriber) {
    // The empty string resets the album title; exceptions from setStreamName leave this method
    // before either subscriber call.
    presenter.api.setStreamName(streamId, "");
    subscriber.a(null);
    subscriber.f_();
  }
}
