package lorriren.ui.presenter;

import lorriren.app.SyncTrigger;
import lorriren.model.ex.api.data.NStream;

class JoinStreamOnSubscribe implements c.OnSubscribe<Long> {

  final NavigationPresenter presenter;
  final String streamKey;

  JoinStreamOnSubscribe(NavigationPresenter presenter, String streamKey) {
    this.presenter = presenter;
    this.streamKey = streamKey;
  }

  @Override
  public void call(c.Subscriber<? super Long> subscriber) {
    emitJoin(subscriber);
  }

  public void emitJoin(c.Subscriber<? super Long> subscriber) {
    // The sync trigger fires only after the join call returns; the subscriber gets the joined
    // stream's id.
    NStream stream = presenter.api.joinStream(streamKey).data;
    presenter.syncSpirit.onUserTrigger(SyncTrigger.USER_JOIN_STREAM);
    subscriber.a(stream.id);
    subscriber.f_();
  }
}
