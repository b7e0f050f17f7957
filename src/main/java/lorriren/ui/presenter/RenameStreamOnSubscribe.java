package lorriren.ui.presenter;

class RenameStreamOnSubscribe implements rx.Observable.OnSubscribe<String> {

  final UserPresenter presenter;
  final long streamId;
  final String title;

  RenameStreamOnSubscribe(UserPresenter presenter, long streamId, String title) {
    this.presenter = presenter;
    this.streamId = streamId;
    this.title = title;
  }

  @Override
  public void call(rx.Subscriber<? super String> subscriber) {
    emitRename(subscriber);
  }

  public void emitRename(rx.Subscriber<? super String> subscriber) {
    presenter.api.updateContactName(streamId, title);
    // Passes back the requested title, not a value from the server; an exception from updateContactName
    // skips both calls.
    subscriber.onNext(title);
    subscriber.onCompleted();
  }
}
