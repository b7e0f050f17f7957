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
    // Adds the user as a contact; exceptions from addContact leave this method
    // before either subscriber call.
    presenter.api.addContact(streamId, "1");
    subscriber.onNext(null);
    subscriber.onCompleted();
  }
}
