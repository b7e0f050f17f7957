package lorriren.ui.presenter;

class DeleteStreamOnSubscribe implements c.OnSubscribe<Void> {

  final UserPresenter presenter;
  final long streamId;

  DeleteStreamOnSubscribe(UserPresenter presenter, long streamId) {
    this.presenter = presenter;
    this.streamId = streamId;
  }

  @Override
  public void call(c.Subscriber<? super Void> subscriber) {
    emitDelete(subscriber);
  }

  public void emitDelete(c.Subscriber<? super Void> subscriber) {
    // An exception from deleteStream leaves this method before either subscriber call.
    presenter.api.deleteStream(streamId);
    subscriber.a(null);
    subscriber.f_();
  }
}
